/*
 * Lists saved marks entries in a RecyclerView, one card per MarksEntryMeta showing class, section,
 * subject and exam name. A tap on a card reports its meta to the MarksEntryListener through
 * onMarksEntryUpdated. When long clicks are enabled, a long press opens a popup whose delete item
 * reports the meta through onMarksEntrySelected. LongPressListener and DeleteItemListener read
 * this adapter's context and listener fields and the holder's card, so those stay package-private.
 */
package com.peldavel.shikshyashikshyak.adapter.examAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.listener.MarksEntryListener;
import com.peldavel.shikshyashikshyak.model.exam.marksEntry.MarksEntryMeta;

import java.util.List;

public class MarksEntrySHAdapter extends RecyclerView.Adapter<MarksEntrySHAdapter.ViewHolder> {

    private final static String TAG = MarksEntrySHAdapter.class.getSimpleName();
    List<MarksEntryMeta> entries;
    MarksEntryListener listener;
    /**
     * Fixed at construction. When it is false, this adapter sets no long-click listener on any
     * card.
     */
    boolean longClickEnabled;
    /**
     * Serves as the Context for the popup menu that LongPressListener builds.
     */
    Context context;


    public MarksEntrySHAdapter(List<MarksEntryMeta> entries, MarksEntryListener listener, Context context, boolean longClickEnabled) {
        this.entries = entries;
        this.listener = listener;
        this.longClickEnabled=longClickEnabled;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public void onBindViewHolder(MarksEntrySHAdapter.ViewHolder holder, final int position) {
        Log.d(TAG, "onBindViewHolder: called");
        MarksEntryMeta meta = entries.get(position);
        holder.tvClassName.setText(meta.getClassName());
        holder.tvSection.setText(meta.getSectionName());
        holder.tvSubjectName.setText(meta.getSubjectName());
        holder.tvTerminal.setText(meta.getExamName());
        holder.clMarksEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reports the meta captured at bind time instead of reading the list again when
                // tapped.
                listener.onMarksEntryUpdated(meta);

            }
        });

        // When enabled, the long-click listener is replaced on each bind, so a recycled card
        // carries the current row's meta.
        if(longClickEnabled)
        holder.clMarksEntry.setOnLongClickListener(new LongPressListener(this,holder,meta));
    }


    @Override
    public MarksEntrySHAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_marks_entry, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvClassName)
        TextView tvClassName;
        @BindView(R.id.tvSection)
        TextView tvSection;

        @BindView(R.id.tvTerminal)
        TextView tvTerminal;
        @BindView(R.id.tvSubjectName)
        TextView tvSubjectName;

        @BindView(R.id.clMarksEntry)
        CardView clMarksEntry;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
