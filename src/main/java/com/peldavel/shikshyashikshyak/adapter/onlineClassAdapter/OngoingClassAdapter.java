/*
 * Shows ongoing online classes in a RecyclerView, one card per OnlineClassItem in the caller's
 * list. onBindViewHolder fills in the subject, the topic, a 12-hour start time from formatTime,
 * and the class with its section. It shows the password row only when getZoomLink is non-empty.
 * Tapping JOIN sends a join request through SchoolApi with the stored token and then asks the
 * OnlineClassView listener to open the meeting links. Tapping the card asks the listener to show
 * the class detail. The API client is created on the first JOIN tap and shared by all rows.
 */
package com.peldavel.shikshyashikshyak.adapter.onlineClassAdapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.network.ApiServices;
import com.peldavel.shikshyashikshyak.network.SchoolApi;
import com.peldavel.shikshyashikshyak.model.onlineClass.OnlineClassItem;
import com.peldavel.shikshyashikshyak.model.onlineClass.OnlineMeetingJoinTeacherResponse;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineClassActivity.OnlineClassView;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OngoingClassAdapter extends RecyclerView.Adapter<OngoingClassAdapter.StatementViewHolder> {


    /**
     * Held by reference from the constructor; getItemCount and every bind read this list directly.
     */
    List<OnlineClassItem> items;

    OnlineClassView listener;
    /**
     * Null until the first JOIN tap, then reused for every later tap on any row.
     */
    private SchoolApi apiService;

    /**
     * Reassigned from the clicked view's context on every JOIN tap.
     */
    AppPreferences prefs;

    public OngoingClassAdapter(List<OnlineClassItem> list, OnlineClassView listener) {
        this.items = list;
        this.listener = listener;
    }


    @NonNull
    @Override
    public StatementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ongoing_class, parent, false);
        return new StatementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull StatementViewHolder holder, int position) {


        holder.tvSubjectName.setText(items.get(position).getSubjectName() + "");
        holder.tvTopic.setText(items.get(position).getTopic() + "");

        // Takes the part after the first space of the schedule value, so "<date> 14:05:00" gives
        // "14:05:00", which formatTime turns into "2:05 PM". A value with no space throws
        // ArrayIndexOutOfBoundsException.
        holder.tvStartTime.setText(formatTime(items.get(position).getScheduleDatetime().split(" ")[1]));

        holder.btStatus.setText("JOIN");

        // With class "Ten" and section "A" the row reads "Ten (A)"; an empty section name shows
        // the class name alone.
        if (items.get(position).getSectionName().length() != 0) {
            holder.tvClass.setText(items.get(position).getClassName() + " (" + items.get(position).getSectionName() + ")");
        } else {
            holder.tvClass.setText(items.get(position).getClassName());
        }

        // Both password views are set in each branch because recycled holders keep the visibility
        // left by an earlier row.
        if (items.get(position).getZoomLink().length() != 0) {

            holder.tvPassword.setVisibility(View.VISIBLE);
            holder.tvPasswordTitle.setVisibility(View.VISIBLE);
            holder.tvPassword.setText(items.get(position).getZoomPassword());
        } else {
            holder.tvPassword.setVisibility(View.GONE);
            holder.tvPasswordTitle.setVisibility(View.GONE);
        }

        holder.btStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs = AppPreferences.getInstance(view.getContext());
                // The client is built once; later taps skip this.
                if (apiService == null) {
                    apiService = ApiServices.coreApiDefault();
                }

                // The token is read from preferences under "token", with "" as the default, and
                // sent as "Bearer <token>". The item id is sent as a string.
                Call<OnlineMeetingJoinTeacherResponse> call = apiService.joinOnlineMeeting("Bearer " + prefs.getString("token", ""), "" + items.get(position).getId());

                Log.v("Response token", "" + items.get(position).getId() + "'");
                Log.v("Response classId", items.get(position).getClassId());


                // The callbacks below only log; the join itself goes through the listener call
                // after enqueue, whatever the response.
                call.enqueue(new Callback<OnlineMeetingJoinTeacherResponse>() {
                    @Override
                    public void onResponse(Call<OnlineMeetingJoinTeacherResponse> call, Response<OnlineMeetingJoinTeacherResponse> response) {

                        Log.v("Response", response.code() + "'");

                        if (response.body() != null) {
                            Log.v("Response", response.body().getMessage() + "'");
                        }


                    }

                    @Override
                    public void onFailure(Call<OnlineMeetingJoinTeacherResponse> call, Throwable t) {

                    }
                });

                // pass the meeting links to the activity

                listener.openLink(items.get(position).getGmLink(), items.get(position).getZoomLink());

            }
        });

        holder.cvContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hands the whole item at the bound position to the listener.
                listener.openClassDetail(items.get(position));
            }
        });


    }


    /**
     * Turns a 24-hour "H:mm:ss" time into 12-hour "h:mm aa". E.g. "14:05:00" gives "2:05 PM" in an
     * English locale; h counts 1 to 12, so "12:30:00" gives "12:30 PM". Unparseable input yields
     * "n/a".
     */
    public String formatTime(String timeStr) {
        try {
            // Parsing and formatting both use the default time zone, so the hour read in comes
            // back out unchanged; only hours, minutes and the AM/PM marker are printed.
            SimpleDateFormat sdf_24hour = new SimpleDateFormat("H:mm:ss");

            Date date = sdf_24hour.parse(timeStr);

            SimpleDateFormat sdf_12hours = new SimpleDateFormat("h:mm aa");

            return sdf_12hours.format(date);
        } catch (ParseException e) {
            // Any parse failure ends here, so the caller always gets a string to display.
            e.printStackTrace();
            return "n/a";
        }
    }


    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return items.size();
    }

    /**
     * The fields are package-private so the _ViewBinding class can assign and clear them.
     */
    public static class StatementViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cvContainer)
        CardView cvContainer;

        @BindView(R.id.tvSubjectName)
        TextView tvSubjectName;

        @BindView(R.id.tvTopic)
        TextView tvTopic;

        @BindView(R.id.tvStartTime)
        TextView tvStartTime;

        @BindView(R.id.btStatus)
        Button btStatus;

        @BindView(R.id.tvClass)
        TextView tvClass;

        @BindView(R.id.tvPasswordTitle)
        TextView tvPasswordTitle;

        @BindView(R.id.tvPassword)
        TextView tvPassword;


        @BindColor(R.color.label_main)
        int labelMain;


        public StatementViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields, which must happen before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }

}
