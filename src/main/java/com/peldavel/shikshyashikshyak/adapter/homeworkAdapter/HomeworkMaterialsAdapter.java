/*
 * Shows a list of files as cards, choosing an icon and a click action from the extension found in
 * each file name. Three parallel arrays hold the name, URL and date of each row and are read at
 * the same position; getItemCount uses only the name array, so the other two must be at least as
 * long. Each constructor stores one listener and sets sourceType to 0, 1 or 2, leaving the other
 * two listeners null. On every click, onBindViewHolder's listeners read sourceType to pick which
 * listener to call. Rows are inflated from item_homework_teacher_file and their views are bound
 * through ButterKnife.
 */
package com.peldavel.shikshyashikshyak.adapter.homeworkAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework.Fragments.MaterialActionListener;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework.ReplyDetails.ReplyDetailsView;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postedOnlineExam.ReplyDetails.FileActionListener;
import com.bumptech.glide.Glide;

public class HomeworkMaterialsAdapter extends RecyclerView.Adapter<HomeworkMaterialsAdapter.LeaveViewHolder> {
    String[] fileNames;
    String[] fileUrls;
    String[] fileDates;
    MaterialActionListener homeworkFragmentListener;
    ReplyDetailsView homeworkListener;
    FileActionListener onlineExamListener;
    Context context;
    /**
     * Selects the listener to call: 0 for MaterialActionListener, 1 for ReplyDetailsView and 2 for
     * FileActionListener. It is set only by the constructors.
     */
    int sourceType=0;
    public HomeworkMaterialsAdapter(String[] fileNames, String[] fileUrls, MaterialActionListener homeworkFragmentListener, Context context,String[] fileDates) {
        this.fileNames = fileNames;
        this.fileUrls = fileUrls;
        this.fileDates = fileDates;
        this.homeworkFragmentListener = homeworkFragmentListener;
        this.context = context;
        sourceType=0;
    }
    public HomeworkMaterialsAdapter(String[] fileNames, String[] fileUrls,ReplyDetailsView homeworkFragmentListener,Context context,String[] fileDates) {
        this.fileNames = fileNames;
        this.fileUrls = fileUrls;
        this.homeworkListener = homeworkFragmentListener;
        this.fileDates = fileDates;
        this.context = context;
        sourceType=1;
    }
    public HomeworkMaterialsAdapter(String[] fileNames, String[] fileUrls,FileActionListener homeworkFragmentListener, Context context,String[] fileDates) {
        this.fileNames = fileNames;
        this.fileUrls = fileUrls;
        this.onlineExamListener = homeworkFragmentListener;
        this.fileDates = fileDates;
        this.context = context;
        sourceType=2;
    }
    @Override
    public int getItemCount() {
        return fileNames.length;
    }

    @Override
    public void onBindViewHolder(HomeworkMaterialsAdapter.LeaveViewHolder holder, int position) {
        // Extensions are tested with contains, in the order PDF, Word, image, other, so the first
        // match wins. For example, "scan.pdf.png" is treated as a PDF, and "notes.PDF" matches
        // through the upper-case test. Only the two listed spellings count, so "Notes.Pdf" falls
        // through to the last branch.
        if ((fileNames[position].contains(".pdf")) || (fileNames[position].contains(".PDF"))) {
            // The holder may have been used for an image row, so any Glide load still pending on
            // it is cleared before the fixed icon is set. Otherwise the old image could be drawn
            // over the icon.
            Glide.with(context).clear(holder.imageView);
            holder.imageView.setImageResource(R.drawable.icon_pdf_default);
            holder.tvFileName.setText(fileNames[position]);
            // The listener captures this bind's position and indexes the arrays again at click
            // time, so it reads whatever the arrays hold at that index then.
            holder.cvFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each file kind maps to a different method on each listener. PDFs go to
                    // openPdf for types 0 and 2 and to showStatus for type 1.
                    if(sourceType==0){
                        homeworkFragmentListener.openPdf(fileNames[position], fileUrls[position],fileDates[position]);
                    }else if(sourceType==2){
                        onlineExamListener.openPdf(fileNames[position], fileUrls[position],fileDates[position]);
                    }else {
                        homeworkListener.showStatus(fileNames[position], fileUrls[position],fileDates[position]);
                    }

                }
            });
        } else if ((fileNames[position].contains(".doc")) || (fileNames[position].contains(".docx")) || (fileNames[position].contains(".DOC")) || (fileNames[position].contains(".DOCX"))) {
            Glide.with(context).clear(holder.imageView);
            holder.imageView.setImageResource(R.drawable.ic_icon_file_image);
            holder.tvFileName.setText(fileNames[position]);
            holder.cvFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(sourceType==0){
                        homeworkFragmentListener.downloadMaterial(fileNames[position], fileUrls[position],fileDates[position]);
                    }else if(sourceType==2){
                        onlineExamListener.downloadFile(fileNames[position], fileUrls[position],fileDates[position]);
                    }
                    else {
                        homeworkListener.showStudentInfo(fileNames[position], fileUrls[position],fileDates[position]);
                    }

                }
            });
        } else if ((fileNames[position].contains(".png")) || (fileNames[position].contains(".PNG")) || (fileNames[position].contains(".jpeg")) || (fileNames[position].contains(".JPEG")) || (fileNames[position].contains(".jpg")) || (fileNames[position].contains(".JPG")) || (fileNames[position].contains(".gif")) || (fileNames[position].toLowerCase().contains(".webp"))) {
            // Images are loaded from their URL into the icon view itself, with the generic file
            // drawable shown while loading and on failure. Here .webp is matched in any case,
            // while .gif is matched only in lower case.
            Glide.with(context).load(fileUrls[position]).placeholder(R.drawable.ic_icon_file_image).error(R.drawable.ic_icon_file_image).into(holder.imageView);
            holder.tvFileName.setText(fileNames[position]);
            holder.cvFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(sourceType==0) {
                        homeworkFragmentListener.openImage(fileNames[position], fileUrls[position],fileDates[position]);
                    }else if(sourceType==2){
                        onlineExamListener.openDrawView(fileNames[position], fileUrls[position],fileDates[position]);
                    }else {
                        homeworkListener.showReplyText(fileNames[position], fileUrls[position],fileDates[position]);
                    }
                }
            });
        } else {
            Glide.with(context).clear(holder.imageView);
            holder.imageView.setImageResource(R.drawable.ic_icon_unknown_file);
            holder.tvFileName.setText(fileNames[position]);
            holder.cvFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only types 1 and 2 react to a click on an unrecognised file; for type 0 the
                    // listener is set but does nothing.
                    if(sourceType==1){
                        homeworkListener.showStudentInfo(fileNames[position], fileUrls[position],fileDates[position]);
                    }else if(sourceType==2){
                        onlineExamListener.downloadFile(fileNames[position], fileUrls[position],fileDates[position]);
                    }

                }
            });
        }
    }

    @Override
    public HomeworkMaterialsAdapter.LeaveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself; parent is passed so the row's
        // layout params come from it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_homework_teacher_file, parent, false);
        return new HomeworkMaterialsAdapter.LeaveViewHolder(view);
    }

    public static class LeaveViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvFileName)
        TextView tvFileName;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.cvFile)
        CardView cvFile;

        public LeaveViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
