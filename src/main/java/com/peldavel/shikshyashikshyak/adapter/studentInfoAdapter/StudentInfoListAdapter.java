/*
 * Shows a list of students in a RecyclerView. Each row is inflated from the student item layout,
 * and its holder gets its views bound by ButterKnife. onBindViewHolder fills in the name, address,
 * roll number and contact. It then loads a photo with Glide from a path built from the school id
 * and the item's photo name. A tap on the card hands the item to the listener.
 */
package com.peldavel.shikshyashikshyak.adapter.studentInfoAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.model.studentInfo.StudentInfoItem;
import com.peldavel.shikshyashikshyak.network.ApiClient;
import com.peldavel.shikshyashikshyak.ui.homeActivity.studentInfo.StudentInfoListView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class StudentInfoListAdapter extends RecyclerView.Adapter<StudentInfoListAdapter.SchoolListViewHolder> {

    /**
     * Kept by reference, not copied, and getItemCount and every bind read it directly.
     */
    private List<StudentInfoItem> items;
    StudentInfoListView listener;
    Context context;
    /**
     * Used only in the photo path, as the folder between the storage base and the file name.
     */
    String schoolId;

    public StudentInfoListAdapter(Context context, List<StudentInfoItem> items, StudentInfoListView listener, String schoolId) {
        this.items = items;
        this.listener = listener;
        this.context = context;
        this.schoolId = schoolId;
    }

    @NonNull
    @Override
    public SchoolListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student_info, parent, false);
        return new SchoolListViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SchoolListViewHolder holder, final int position) {
        holder.tvAddress.setText(items.get(position).getAddress());
        holder.tvName.setText(items.get(position).getName());
        // The concatenation turns the roll number into a String before setText sees it.
        holder.tvRollNo.setText(items.get(position).getRollno() + "");
        holder.tvContact.setText(items.get(position).getContact());

        // The same profile drawable shows while loading and on failure. dontAnimate skips the
        // crossfade, circleCropTransform crops the photo to a circle, and the built URL goes
        // through ApiClient.resolve first.
        Glide.with(context).load(ApiClient.resolve("https://files.example/core/public/storage/school/" + schoolId + "/" + items.get(position).getPhoto()))
                .placeholder(R.drawable.profile_image).dontAnimate().error(R.drawable.profile_image).apply(RequestOptions.circleCropTransform()).into(holder.ivLogo);
        // A new click listener is set on each bind, replacing the one left from the row's previous
        // item.
        holder.cvStudentInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole item to the list view so it can open that student's details.
                listener.openStudentDetail(items.get(position));
            }
        });
    }

    /**
     * Its fields are package-visible so the generated binding class can assign and clear them.
     */
    public static class SchoolListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvContact)
        TextView tvContact;
        @BindView(R.id.tvRollNo)
        TextView tvRollNo;
        @BindView(R.id.ivLogo)
        ImageView ivLogo;
        @BindView(R.id.cvStudent)
        CardView cvStudentInfo;

        public SchoolListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
