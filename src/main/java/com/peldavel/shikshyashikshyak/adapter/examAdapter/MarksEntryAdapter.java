/*
 * Lists students' marks entries in a RecyclerView. Each row shows the student's name and roll
 * number, then a label and value pair for each of six mark kinds, and a pair is hidden when its
 * mark is null. A tap on the row's clMarks container passes the row's position to the
 * PositionListener. Rows are inflated from item_marks_entry, and ButterKnife binds their views in
 * the holder constructor.
 */
package com.peldavel.shikshyashikshyak.adapter.examAdapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.listener.PositionListener;
import com.peldavel.shikshyashikshyak.model.exam.marksEntry.MarksEntry;

import java.util.List;

public class MarksEntryAdapter extends RecyclerView.Adapter<MarksEntryAdapter.ViewHolder> {

    private final static String TAG = MarksEntryAdapter.class.getSimpleName();
    /**
     * Receives the position captured at bind when clMarks is tapped.
     */
    PositionListener listener;

    /**
     * Held by reference, so getItemCount and binding read the caller's list directly.
     */
    List<MarksEntry> entries;

    public MarksEntryAdapter(List<MarksEntry> entries, PositionListener listener) {
        this.entries = entries;
        this.listener= listener;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public void onBindViewHolder(MarksEntryAdapter.ViewHolder holder, final int position) {
        Log.d(TAG, "onBindViewHolder: called");
        MarksEntry entry = entries.get(position);
        holder.tvName.setText(entry.getStName());
        holder.tvRoll.setText(entry.getStRollNo());
        // Each call sets both the visibility and the text of a pair, so a recycled row never keeps
        // a pair from an earlier entry. For example, an entry with marksPR "18" and a null
        // marksCAS shows tvPr and tvPrNum with 18, and hides tvCAS and tvCASNumber.
        bindMarkValue(holder.tvPr, holder.tvPrNum, entry.getMarksPR());
        bindMarkValue(holder.tvTheory, holder.tvTheoryNum, entry.getMarksTH());
        bindMarkValue(holder.tvUnitTest, holder.tvUtNum, entry.getMarksUT());
        bindMarkValue(holder.tvInternalAssessment, holder.tvIaNum, entry.getMarksIA());
        bindMarkValue(holder.tvOtherTest, holder.tvOTNum, entry.getMarksOT());
        bindMarkValue(holder.tvCAS, holder.tvCASNumber, entry.getMarksCAS());

        holder.clMarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the final parameter captured when the row was bound, and it is not
                // looked up again when the tap happens.
                listener.onPosition(position);

            }
        });
    }

    /**
     * valueView is cast to TextView, so any other view type passed here throws ClassCastException.
     */
    private void bindMarkValue(View labelView, View valueView, String value) {
        if(value != null){
            labelView.setVisibility(View.VISIBLE);
            valueView.setVisibility(View.VISIBLE);
            ((TextView)valueView).setText(value);
        }else {
            // GONE rather than INVISIBLE, so a missing mark takes up no layout space in the row.
            labelView.setVisibility(View.GONE);
            valueView.setVisibility(View.GONE);
            ((TextView) valueView).setText("n/a");
        }
    }

    @Override
    public MarksEntryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_marks_entry, parent, false);
        return new ViewHolder(view);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. Its fields are
     * package-private so that MarksEntryAdapter$ViewHolder_ViewBinding can set them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvROllNoList)
        TextView tvRoll;

        @BindView(R.id.tvTheory)
        TextView tvTheory;
        @BindView(R.id.tvTheoryNum)
        TextView tvTheoryNum;

        @BindView(R.id.tvPr)
        TextView tvPr;
        @BindView(R.id.tvPrNum)
        TextView tvPrNum;

        @BindView(R.id.tvUnitTest)
        TextView tvUnitTest;
        @BindView(R.id.tvUtNum)
        TextView tvUtNum;

        @BindView(R.id.tvInternalAssessment)
        TextView tvInternalAssessment;
        @BindView(R.id.tvIaNum)
        TextView tvIaNum;

        @BindView(R.id.tvOtherTest)
        TextView tvOtherTest;
        @BindView(R.id.tvOTNum)
        TextView tvOTNum;

        @BindView(R.id.tvCAS)
        TextView tvCAS;
        @BindView(R.id.tvCASNumber)
        TextView tvCASNumber;

        @BindView(R.id.clMarks)
        ConstraintLayout clMarks;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
