/*
 * Feeds a RecyclerView with a list of attachment items that mixes an add-file tile (view type 0)
 * with rows for files already chosen (view type 1). Each item reports its own type through
 * getType. onCreateViewHolder inflates the matching layout and onBindViewHolder fills it. The
 * constructor that was called fixes adapterType, and both click handlers route through that value
 * to one of four listener objects. Each constructor stores just one of them.
 */
package com.peldavel.shikshyashikshyak.adapter.homeworkAdapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.model.homework.HomeworkFiles;
import com.peldavel.shikshyashikshyak.model.homework.ListObject;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.PostedHomework.ReplyDetails.ReplyDetailsView;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.postHomeWorkActivity.PostHomeworkView;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postExamActivity.PostOnlineExamView;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.postedOnlineExam.ReplyDetails.FileActionListener;

import java.io.IOException;
import java.util.List;

public class HomeWorkFilesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only the listener that matches adapterType is set by a constructor. The other three stay
     * null, and the adapterType branches in the click handlers decide which one is called.
     */
    ReplyDetailsView filesListener;
    PostHomeworkView postHomeworkListener;
    PostOnlineExamView postExamListener;
    FileActionListener postedExamListener;
    Context context;
    /**
     * Held by reference, not copied. Every element must return 0 or 1 from getType, and each
     * type-1 element must be a HomeworkFiles, since onBindViewHolder casts it.
     */
    List<ListObject> items;
    // Adapter type:
    // 1 = for post homework
    // 2 = for reply details
    // 3 = for post exam
    // 4 = for posted exam reply details
    int adapterType = 1;

    public HomeWorkFilesListAdapter(List<ListObject> filesList, ReplyDetailsView filesListener, Context context) {
        this.items = filesList;
        this.filesListener = filesListener;
        this.context = context;
        adapterType = 2;
    }

    /**
     * Leaves adapterType at its default of 1, the post-homework mode.
     */
    public HomeWorkFilesListAdapter(List<ListObject> filesList, PostHomeworkView postHomeworkListener, Context context) {
        this.items = filesList;
        this.postHomeworkListener = postHomeworkListener;
        this.context = context;
    }

    public HomeWorkFilesListAdapter(List<ListObject> filesList, PostOnlineExamView postExamListener, Context context) {
        this.items = filesList;
        this.postExamListener = postExamListener;
        this.context = context;
        adapterType = 3;
    }

    public HomeWorkFilesListAdapter(List<ListObject> filesList, FileActionListener postedExamListener, Context context) {
        this.items = filesList;
        this.postedExamListener = postedExamListener;
        this.context = context;
        adapterType = 4;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Uses the position itself as the id, so an item's id changes whenever items before it are
     * added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The item's own getType value drives both holder creation and binding: 0 means the add tile
     * and 1 a file row.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case 1:
                FilesListViewHolder filesListViewHolder = (FilesListViewHolder) holder;
                // The cast relies on every type-1 item being a HomeworkFiles.
                HomeworkFiles homeworkFiles = (HomeworkFiles) items.get(position);
                filesListViewHolder.label.setText(homeworkFiles.getFileName());
                // Matches by substring, not by suffix, so a name such as photo.jpg.pdf counts as
                // an image. Only .webp is compared case-insensitively, so a name ending in .Png
                // falls through to the unknown-file icon.
                if (homeworkFiles.getFileName().contains(".png") || homeworkFiles.getFileName().contains(".PNG")
                        || homeworkFiles.getFileName().contains(".jpeg") || homeworkFiles.getFileName().contains(".JPEG")
                        || homeworkFiles.getFileName().contains(".jpg") || homeworkFiles.getFileName().contains(".JPG")
                        || homeworkFiles.getFileName().contains(".gif") || homeworkFiles.getFileName().toLowerCase().contains(".webp")) {
                    Bitmap bitmap = null;

                    // Modes 2, 3 and 4 decode the image from the file path string. Mode 1 instead
                    // loads it from the content URI and shrinks it to 120 by 120.
                    if (adapterType == 2 || adapterType == 3 || adapterType == 4)
                        bitmap = decodeFilePath(homeworkFiles.getFileURL());
                    else
                        bitmap = getVideoThumbnail(homeworkFiles.getFileURI());

                    // A null bitmap, as when the file can't be decoded or read, falls back to the
                    // generic image icon.
                    if (bitmap != null)
                        filesListViewHolder.thumbnail.setImageBitmap(bitmap);
                    else
                        filesListViewHolder.thumbnail.setImageResource(R.drawable.ic_icon_file_image);
                } else if (homeworkFiles.getFileName().contains(".pdf") || homeworkFiles.getFileName().contains(".PDF"))
                    filesListViewHolder.thumbnail.setImageResource(R.drawable.ic_icon_file_pdf);
                else
                    filesListViewHolder.thumbnail.setImageResource(R.drawable.ic_icon_unknown_file);
                // The click passes the position captured at bind time to the listener as it is.
                filesListViewHolder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Delete tap: mode 2 calls setSubmissionStatus, 3 calls onExamSaved, 4
                        // calls removeFile, and 1 or any other value calls showHomework.
                        if (adapterType == 2)
                            filesListener.setSubmissionStatus(position);
                        else if (adapterType == 3)
                            postExamListener.onExamSaved(position);
                        else if (adapterType == 4)
                            postedExamListener.removeFile(position);
                        else
                            postHomeworkListener.showHomework(position);
                    }
                });
                break;
            // The add tile shows no file data; binding only installs its click handler.
            case 0:
                AddViewHolder addViewHolderChild = (AddViewHolder) holder;
                addViewHolderChild.thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Add tap routes by mode: 2 to hideProgress, 3 to hideLoading, 4 to
                        // pickFiles, and otherwise to hideProgress on the post-homework listener.
                        if (adapterType == 2)
                            filesListener.hideProgress();
                        else if (adapterType == 3)
                            postExamListener.hideLoading();
                        else if (adapterType == 4)
                            postedExamListener.pickFiles();
                        else
                            postHomeworkListener.hideProgress();
                    }
                });
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Only view types 0 and 1 produce a holder; for any other getType value this method falls
        // through to null.
        switch (viewType) {
            case 0:
                View v1 = layoutInflater.inflate(R.layout.item_homework_add_file, parent, false);
                return new AddViewHolder(v1);
            case 1:
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_homework_added_file, parent, false);
                return new FilesListViewHolder(v);
        }
        return null;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. ButterKnife.bind
     * fills the three annotated fields from the row view.
     */
    public class FilesListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thumbnail)
        ImageView thumbnail;
        @BindView(R.id.delete)
        ImageView delete;
        @BindView(R.id.label)
        TextView label;

        public FilesListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thumbnail)
        ImageView thumbnail;

        public AddViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Decodes the whole file at full size. It returns null when BitmapFactory cannot decode the
     * path, and the bind step turns that null into the image icon.
     */
    public Bitmap decodeFilePath(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Reads the full image at uri through the content resolver, then scales and center-crops it to
     * 120 by 120 pixels. An IOException leaves the result null, so the caller shows the image icon
     * instead.
     */
    public Bitmap getVideoThumbnail(Uri uri) {
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 120, 120);
        } catch (IOException e) {
            // unreadable image: no thumbnail
        }
        return bitmap;
    }
}
