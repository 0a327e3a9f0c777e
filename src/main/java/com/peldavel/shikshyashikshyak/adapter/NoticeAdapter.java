/*
 * Shows a list of Notice objects as rows with a title, a relative date, HTML-rendered content and
 * optional image and PDF markers, and reports a tapped row to the NoticeView listener.
 * RecyclerView calls onCreateViewHolder to inflate item_notice and bind its views through
 * NoticeViewHolder, then calls onBindViewHolder to fill each row. onBindViewHolder uses
 * getRelativeTime to turn the stored timestamp into text. The list is stored by reference, so
 * whoever passed it in must notify the adapter after changing it.
 */
package com.peldavel.shikshyashikshyak.adapter;

import android.text.Html;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.model.noticeModels.Notice;
import com.peldavel.shikshyashikshyak.ui.homeActivity.calendarActivity.CalendarActivityTags;
import com.peldavel.shikshyashikshyak.ui.homeActivity.noticeActivity.NoticeView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {
    NoticeView listener;
    List<Notice> notices;

    public NoticeAdapter(List<Notice> notices, NoticeView listener) {
        this.notices = notices;
        this.listener = listener;
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.item_notice, viewGroup, false);
        NoticeViewHolder viewHolder = new NoticeViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for rows at the same position.
        return position;
    }

    public String getRelativeTime(String datetime) {


        // The pattern is parsed in the device's default time zone and locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Starts at the current time so that a string that fails to parse shows as just now
        // instead of failing the bind; only ParseException is caught, so a null string is not
        // handled here.
        Date date = new Date();
        try {
            date = format.parse(datetime);
        } catch (ParseException ignored) {
        }
        // SECOND_IN_MILLIS is the smallest unit reported and FORMAT_ABBREV_RELATIVE shortens the
        // unit words; a time three minutes before now gives an abbreviated minutes-ago phrase.
        CharSequence timeAgo = DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
        return timeAgo.toString();
    }

    @Override
    public void onBindViewHolder(NoticeViewHolder holder, int position) {
        Log.d(CalendarActivityTags.TAG, "onBindViewHolder: " + notices.size());
        // The image marker is shown only when both the image name and the link are non-empty, and
        // the PDF marker below follows the same rule; neither marker is hidden again here.
        if (!notices.get(position).getImageName().equals("") && !notices.get(position).getImageLinks().equals("")) {
            holder.ivImage.setVisibility(View.VISIBLE);
        }
        if (!notices.get(position).getPdfName().equals("") && !notices.get(position).getPdfLinks().equals("")) {
            holder.ivPdf.setVisibility(View.VISIBLE);
        }
        holder.tvTitle.setText(notices.get(position).getTitle());
        holder.tvDate.setText(getRelativeTime(notices.get(position).getDate()));
        // Content is treated as HTML, so tags become styled text instead of appearing literally.
        holder.tvDetail.setText(Html.fromHtml(notices.get(position).getContent()));
        holder.cvNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The notice is fetched by position when the tap happens, so it is whatever the
                // list holds at that index at that moment.
                listener.onNoticeClick(notices.get(position));
            }
        });
    }

    public static class NoticeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cvNotice)
        ConstraintLayout cvNotice;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvDetail)
        TextView tvDetail;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.ivPdf)
        ImageView ivPdf;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
