/*
 * Lists a notice's attached files as cards that show an icon or thumbnail and the file name, and
 * routes a tap to the NoticeFileCallback according to the file kind. Names and links are two
 * parallel lists matched by index, and only as many rows are shown as the shorter list has
 * entries. onBindViewHolder picks the kind from the file name alone. PDFs go to openPdf. Images
 * get a Glide thumbnail loaded from the link and go to openImage. Documents and everything else go
 * to downloadFile.
 */
package com.peldavel.shikshyashikshyak.adapter;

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
import com.peldavel.shikshyashikshyak.ui.homeActivity.noticeActivity.noticeDetailAcitivity.NoticeFileCallback;
import com.bumptech.glide.Glide;

import java.util.List;

public class NoticeFileAdapter extends RecyclerView.Adapter<NoticeFileAdapter.NoticeDetailsViewHolder> {
    List<String> fileNames, fileLinks;
    NoticeFileCallback listener;
    Context context;
    int viewType = 1;

    public NoticeFileAdapter(List<String> fileNames, List<String> fileLinks, NoticeFileCallback listener, Context context) {
        this.fileNames = fileNames;
        this.fileLinks = fileLinks;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Taking the smaller size keeps onBindViewHolder from indexing past the end of either
        // list; with three names and two links, two rows show and the third name is ignored.
        return Math.min(fileNames.size(), fileLinks.size());
    }

    @Override
    public void onBindViewHolder(NoticeDetailsViewHolder holder, int position) {
        // Cancels any Glide load still pending for this recycled view, so a thumbnail from an
        // earlier row cannot land on top of the icon set below.
        Glide.with(context).clear(holder.imageView);
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Branches are tried in order: PDF, document, image, then anything else. Each test is a
        // case-sensitive substring match, not a suffix match. So "a.pdf.png" is treated as a PDF.
        if (fileNames.get(position).contains(".pdf") || fileNames.get(position).contains(".PDF")) {
            holder.imageView.setImageResource(R.drawable.icon_pdf_default);
            holder.tvFileName.setText(fileNames.get(position));
            holder.cvFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Name and link are fetched by position when the tap happens; every branch
                    // does the same lookup.
                    listener.openPdf(fileNames.get(position), fileLinks.get(position), "");
                }
            });
        } else if (fileNames.get(position).contains(".doc") || fileNames.get(position).contains(".docx") ||
                fileNames.get(position).contains(".DOC") || fileNames.get(position).contains(".DOCK")) {
            // Because ".doc" is matched anywhere in the name, "report.docx" already passes the
            // first test; these files are downloaded, not opened in the app.
            holder.imageView.setImageResource(R.drawable.icon_image_default);
            holder.tvFileName.setText(fileNames.get(position));
            holder.cvFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.downloadFile(fileNames.get(position), fileLinks.get(position), "");
                }
            });
        } else if (fileNames.get(position).contains(".png") || fileNames.get(position).contains(".PNG") ||
                fileNames.get(position).contains(".jpeg") || fileNames.get(position).contains(".JPEG") ||
                fileNames.get(position).contains(".jpg") || fileNames.get(position).contains(".JPG") ||
                fileNames.get(position).contains(".gif")) {
            // Loads the link itself as the thumbnail, with the default image icon shown while
            // loading and if the load fails. Only lowercase ".gif" is tested, so "photo.GIF" falls
            // through to the download branch.
            Glide.with(context).load(fileLinks.get(position)).placeholder(R.drawable.icon_image_default)
                    .error(R.drawable.icon_image_default)
                    .into(holder.imageView);
            holder.tvFileName.setText(fileNames.get(position));
            holder.cvFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.openImage(fileNames.get(position), fileLinks.get(position), "");
                }
            });
        } else {
            // Any other name, including one with no extension, gets the default icon and is
            // downloaded on tap.
            holder.imageView.setImageResource(R.drawable.icon_image_default);
            holder.tvFileName.setText(fileNames.get(position));
            holder.cvFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.downloadFile(fileNames.get(position), fileLinks.get(position), "");
                }
            });
        }

    }

    @Override
    public NoticeDetailsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.item_homework_teacher_file, viewGroup, false);
        NoticeDetailsViewHolder noticeDetailsViewHolder = new NoticeDetailsViewHolder(view);

        return noticeDetailsViewHolder;
    }

    public static class NoticeDetailsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.tvFileName)
        TextView tvFileName;
        @BindView(R.id.cvFile)
        CardView cvFile;

        public NoticeDetailsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
