/*
 * Runs the home screen. When its view is created it shows the two notices cached in preferences,
 * asks a NoticePresenter for fresh notices, and fetches slider items through a Retrofit client
 * whose OkHttp disk cache can answer while offline. The presenter calls back into showNotices,
 * which rewrites both the preference cache and the two notice cards. Slider results reach
 * showSliders, which installs a SliderAdapter and an auto-advancing Timer. Preferences are the
 * state that showNotices writes and that showCachedNotices and openNoticeDetail read, and setupApi
 * must run before loadSliders because it assigns apiService.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.homeFragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.adapter.SliderAdapter;
import com.peldavel.shikshyashikshyak.model.noticeModels.NoticeResponse;
import com.peldavel.shikshyashikshyak.model.slider.EventSlider;
import com.peldavel.shikshyashikshyak.network.SliderApi;
import com.peldavel.shikshyashikshyak.ui.homeActivity.accountActivity.AccountActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.attendanceActivity.AttendanceHomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.calendarActivity.CalendarActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.complainActivity.ComplainHomeActivity.ComplainHomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.contactActivity.ContactActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.examScheduleActivity.ExamSchedule;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.HomeworkHomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.homeworkActivity.subjectList.SubjectListActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.noticeActivity.NoticeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.noticeActivity.noticeDetailAcitivity.NoticeDetailActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineClassActivity.OnlineClassHomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.onlineExam.OnlineExamHomeActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.studentInfo.StudentInfoListActivity;
import com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity.WebViewActivity;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The presenter and every SliderAdapter built here receive this instance, so showNotices and
 * showSlider are the paths by which they reach the screen.
 */
public class HomeFragment extends Fragment implements NoticeView {
    @BindView(R.id.tvTitle1)
    TextView tvTitle1;
    @BindView(R.id.tvTitle2)
    TextView tvTitle2;
    @BindView(R.id.tvDetail1)
    TextView tvDetail1;
    @BindView(R.id.tvDetail2)
    TextView tvDetail2;
    @BindView(R.id.tvDate1)
    TextView tvDate1;
    @BindView(R.id.tvDate2)
    TextView tvDate2;
    @BindView(R.id.cvNotice1)
    ConstraintLayout cvNotice1;
    @BindView(R.id.cvNotice2)
    ConstraintLayout cvNotice2;
    @BindView(R.id.btMore)
    TextView btMore;
    @BindView(R.id.vDivider)
    View vBar;
    @BindView(R.id.clNoNotice)
    ConstraintLayout clNoNotice;
    @BindView(R.id.ivLoadingNotices)
    ImageView ivLoadingNotices;
    @BindView(R.id.pv2Slider)
    ViewPager2 pv2Slider;
    @BindView(R.id.cvSlider)
    CardView cvSlider;
    @BindView(R.id.clCardSlider)
    ConstraintLayout clCardSlider;
    @BindView(R.id.clNotice)
    ConstraintLayout clNotice;
    /**
     * Assigned only on the placeholder path of showSliders; the normal path uses a local adapter
     * instead.
     */
    SliderAdapter sliderAdapter;
    /**
     * Hold the full notice content for the detail screen, because the detail TextViews show only a
     * truncated copy.
     */
    String noticeDetail1 = "";
    String noticeDetail2 = "";
    /**
     * Each created view gets a fresh Timer. Both lifecycle overrides cancel it, and a
     * cancelled java.util.Timer accepts no new tasks.
     */
    Timer sliderTimer = new Timer();
    /**
     * Created in onCreateView with this fragment as its view.
     */
    NoticePresenter homePresenter;
    AppPreferences prefs;

    /**
     * Null until setupApi runs, so loadSliders must not be called before it.
     */
    SliderApi apiService;


    /**
     * Network interceptor that makes server responses cacheable even when the server forbids
     * caching, so the offline interceptor later has something to fall back on.
     */
    private Interceptor createCacheInterceptor() {
        return new Interceptor() {
            @Override
            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                okhttp3.Response response = chain.proceed(chain.request());

                // re-write response header to force use of cache
                String cacheControl = response.header("Cache-Control");
                // Rewrites when the header is absent or holds any of these directives; a response
                // with "public, max-age=60" passes through unchanged, while one with "no-cache"
                // gets the forced value.
                if (cacheControl == null || cacheControl.contains("no-store") || cacheControl.contains("no-cache") ||
                        cacheControl.contains("must-revalidate") || cacheControl.contains("max-stale=0")) {
                    return response.newBuilder()
                            .removeHeader("Pragma")
                            .header("Cache-Control", "public, max-age=" + 5000)
                            .build();
                } else {
                    return response;
                }
            }
        };
    }

    //interceptor for offline caching
    private Interceptor createOfflineInterceptor() {
        // Application interceptor that wraps the whole call, including the cache, so its retry can
        // be answered from stored responses.
        return new Interceptor() {
            @Override
            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                try {
                    // The first attempt goes out normally; only a thrown failure such as a lost
                    // connection takes the fallback.
                    return chain.proceed(chain.request());
                } catch (Exception e) {
                    // load when there no internet connection
                    return chain.proceed(chain.request().newBuilder()
                            .removeHeader("Pragma")
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + (7 * 86400))
                            .build());
                }
            }
        };
    }


    /**
     * Builds the detail intent for slot 1 when type is 1 and for slot 2 for any other value. Title
     * and date come from the TextViews, so the date passed on is the relative text already shown,
     * not the raw timestamp. Detail is the untruncated field, and image and PDF data come from the
     * preference slot that showNotices filled.
     */
    private void openNoticeDetail(int type) {
        Intent noDet = new Intent(getActivity(), NoticeDetailActivity.class);
        if (type == 1) {

            noDet.putExtra("notice_title", tvTitle1.getText().toString());
            noDet.putExtra("notice_detail", noticeDetail1);
            noDet.putExtra("notice_date", tvDate1.getText().toString());
            noDet.putExtra("image_name", prefs.getString("image_name_1", ""));
            noDet.putExtra("image_url", prefs.getString("image_url_1", ""));
            noDet.putExtra("pdf_name", prefs.getString("pdf_name_1", ""));
            noDet.putExtra("pdf_url", prefs.getString("pdf_url_1", ""));

        } else {

            noDet.putExtra("notice_title", tvTitle2.getText().toString());
            noDet.putExtra("notice_detail", noticeDetail2);
            noDet.putExtra("notice_date", tvDate2.getText().toString());
            noDet.putExtra("image_name", prefs.getString("image_name_2", ""));
            noDet.putExtra("image_url", prefs.getString("image_url_2", ""));
            noDet.putExtra("pdf_name", prefs.getString("pdf_name_2", ""));
            noDet.putExtra("pdf_url", prefs.getString("pdf_url_2", ""));
        }
        startActivity(noDet);
    }

    private void openNoticeList() {
        startActivity(new Intent(getActivity(), NoticeActivity.class));
    }

    /**
     * Fills the notice cards from the preference slots written by the last showNotices call, so
     * something shows before the network answers. A count of zero, or no saved count at all, shows
     * the empty-notice layout instead.
     */
    private void showCachedNotices() {
        int noticeCount = prefs.getInt("noticeCount", 0);
        if (noticeCount == 0) {
            cvNotice1.setVisibility(View.GONE);
            cvNotice2.setVisibility(View.GONE);
            vBar.setVisibility(View.GONE);
            btMore.setVisibility(View.GONE);
            clNoNotice.setVisibility(View.VISIBLE);
        } else {
            clNoNotice.setVisibility(View.GONE);
            btMore.setVisibility(View.VISIBLE);
            // Always true inside this branch; the check mirrors the one in showNotices.
            if (noticeCount > 0) {
                cvNotice1.setVisibility(View.VISIBLE);
                tvTitle1.setText(Html.fromHtml(prefs.getString("title1", "")));
                noticeDetail1 = prefs.getString("detail1", "");
                // Cuts the raw content, markup included, before HTML parsing: a 100-character
                // detail becomes its first 80 characters plus "...", and one of exactly 80
                // characters also gets "..." appended.
                String removedHtmlTagDetail1 = (noticeDetail1.length() >= 80 ? (noticeDetail1.substring(0, 80) + "...") : noticeDetail1);
                tvDetail1.setText(Html.fromHtml(removedHtmlTagDetail1));
                tvDate1.setText(formatRelativeTime(prefs.getString("pDate1", "")));

            }
            if (noticeCount > 1) {
                vBar.setVisibility(View.VISIBLE);
                cvNotice2.setVisibility(View.VISIBLE);
                tvTitle2.setText(Html.fromHtml(prefs.getString("title2", "")));
                noticeDetail2 = prefs.getString("detail2", "");
                String removedHtmlTagDetail1 = (noticeDetail2.length() >= 80 ? noticeDetail2.substring(0, 80) + "..." : noticeDetail2);
                tvDetail2.setText(Html.fromHtml(removedHtmlTagDetail1));
                tvDate2.setText(formatRelativeTime(prefs.getString("pDate2", "")));

            }
            // With one notice the second card and divider are hidden, since the branch above
            // leaves them in whatever state the layout had.
            if (noticeCount == 1) {
                vBar.setVisibility(View.GONE);
                cvNotice2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the Retrofit service behind loadSliders. getContext must be non-null here, so this
     * runs only while the fragment is attached.
     */
    private void setupApi() {

        File httpCacheDirectory = new File(getContext().getCacheDir(), "offlineCache");
        // The cache directory holds at most 10 * 1024 * 1024 = 10485760 bytes.
        Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024); // 10 MB

        // The network interceptor sees real server responses before they are stored, so its header
        // rewrite decides what is cached; the application interceptor sits outside the cache, so
        // its retry can be served from it.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cache(cache)
                .addNetworkInterceptor(createCacheInterceptor())
                .addInterceptor(createOfflineInterceptor())
                .build();


        retrofit2.Retrofit retrofit = new retrofit2.Retrofit.Builder()
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(okHttpClient)
                .baseUrl(com.peldavel.shikshyashikshyak.network.ApiClient.resolve("https://school-portal.example/api/"))
                .build();

        apiService = retrofit.create(SliderApi.class);


    }

    /**
     * Shows the slider card at a fixed size, then fills the pager. A null list only sizes the card
     * and sets no adapter. An empty list gets a single placeholder item. A non-empty list gets an
     * adapter and a repeating page advance.
     */
    public void showSliders(List<EventSlider> sliderList) {
        clCardSlider.setVisibility(View.VISIBLE);
        //make scroller height 2.5:1
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        // A 1080-pixel-wide display gives 1080 / 2.5 = 432 pixels, set as both minimum and maximum
        // so the height is fixed.
        double height = width / 2.5;
        clCardSlider.setMaxHeight((int) height);
        clCardSlider.setMinHeight((int) height);


        if (sliderList != null) {// the response body may be null
            if (sliderList.size() >= 1) {
                //setup card viewpager
                SliderAdapter pagerAdapter = new SliderAdapter(sliderList, this, getContext());
                pv2Slider.setAdapter(pagerAdapter);
//slider timer
                TimerTask sliderTask = new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's background thread, so the page change is
                        // posted to the pager's UI thread.
                        pv2Slider.post(new Runnable() {
                            @Override
                            public void run() {
                                // Wraps to the first page after the last: with 3 items, current
                                // page 2 gives (2 + 1) % 3 = 0.
                                pv2Slider.setCurrentItem((pv2Slider.getCurrentItem() + 1) % pagerAdapter.getItemCount());
                            }
                        });
                    }
                };
                // First advance after 8 seconds, then every 8 seconds; this throws if sliderTimer
                // was already cancelled, which is why onCreateView replaces it before loadSliders.
                sliderTimer.schedule(sliderTask, 8000, 8000);
            } else {
                // Placeholder path: one item whose image field holds the fixed text below, so the
                // pager never shows as blank.
                List<EventSlider> sliderList1 = new ArrayList<>();
                EventSlider empSlider = new EventSlider();
                empSlider.setImage("no responce");
                sliderList1.add(empSlider);
                sliderAdapter = new SliderAdapter(sliderList1, this, getContext());
                pv2Slider.setAdapter(sliderAdapter);
            }

        }


    }

    @OnClick(R.id.btMore)
    public void btMoreClicked() {
        openNoticeList();
    }


    @OnClick(R.id.cvAccount)
    public void cvAccountClicked() {
        Intent i = new Intent(getActivity(), AccountActivity.class);
        startActivity(i);
    }


    @OnClick(R.id.cvAttendance)
    public void cvAttendanceClicked() {
        Intent i = new Intent(getActivity(), AttendanceHomeActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.cvCalendar)
    public void cvCalendarClicked() {
        Intent intent = new Intent(getActivity(), CalendarActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.cvContacts)
    public void cvContactsClicked() {
        startActivity(new Intent(getActivity(), ContactActivity.class));
    }


    /**
     * Despite the id, this card opens the online exam home screen.
     */
    @OnClick(R.id.cvEvents)
    public void cvEventsClicked() {
        Intent i = new Intent(getActivity(), OnlineExamHomeActivity.class);
        startActivity(i);
    }


    /**
     * This handler opens the complaint home screen, whatever its name says.
     */
    @OnClick(R.id.cvComplain)
    public void cvExamClicked() {
        Intent i = new Intent(getActivity(), ComplainHomeActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.cvExamSchedule)
    public void cvExamScheduleClicked() {
        // Saves the StudentInfoListActivity class name in preferences under subject_list_source
        // before the exam schedule starts.
        prefs.putString("subject_list_source", StudentInfoListActivity.class.getSimpleName());
        Intent i = new Intent(getActivity(), ExamSchedule.class);
        startActivity(i);
    }


    @OnClick(R.id.cvHomeWork)
    public void cvHomeWorkClicked() {
        Intent i = new Intent(getActivity(), HomeworkHomeActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.cvOnlineClass)
    public void cvOnlineClassClicked() {
        Intent intent = new Intent(getActivity(), OnlineClassHomeActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.cvStudentInfo)
    public void cvStudentInfoClicked() {
        // Stores the same subject_list_source value as the exam schedule card, then opens the
        // subject list.
        prefs.putString("subject_list_source", StudentInfoListActivity.class.getSimpleName());
        Intent i = new Intent(getActivity(), SubjectListActivity.class);
        startActivity(i);
    }


    /**
     * Order matters: binding comes first so the view fields exist, prefs must be set before
     * showCachedNotices reads it, and setupApi must come before loadSliders uses apiService.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        prefs = AppPreferences.getInstance(getContext());
        homePresenter = new NoticePresenter(this);
        // Cached notices fill the cards at once; the presenter call that follows may replace them
        // through showNotices.
        showCachedNotices();
        // The stored token is passed as is, including an empty string when none is saved.
        homePresenter.loadNotices(prefs.getString("token", ""), true);
        setupApi(); // cached
        // The previous Timer may already be cancelled by onDestroyView, and a cancelled Timer
        // rejects new tasks, so a fresh one is installed before sliders load.
        sliderTimer.cancel();
        sliderTimer = new Timer();
        loadSliders();
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling a Timer more than once has no effect, so both lifecycle hooks can call it.
        sliderTimer.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        sliderTimer.cancel();
    }

    @OnClick(R.id.cvNotice1)
    public void notice1Clickded() {
        openNoticeDetail(1);
    }

    @OnClick(R.id.cvNotice2)
    public void notice2Clicked() {
        openNoticeDetail(2);
    }

    /**
     * Called with the tapped slider item; it opens the web view only when the URL is longer than 4
     * characters, so "http" alone or a null URL does nothing.
     */
    @Override
    public void showSlider(EventSlider sliderData) {
        if (sliderData.getUrl() != null && sliderData.getUrl().length() > 4) {
            Intent webView = new Intent(getActivity(), WebViewActivity.class);
            webView.putExtra("url", sliderData.getUrl());
            startActivity(webView);
        }


    }

    @OnClick(R.id.tvNotices)
    public void tvNoticesClicked() {
        openNoticeList();
    }


    /**
     * Hides the loading image, saves up to two notices into the numbered preference slots for
     * showCachedNotices and openNoticeDetail, stores the count, and then fills the cards from the
     * response.
     */
    @Override
    public void showNotices(NoticeResponse noticeResponse) {
        ivLoadingNotices.setVisibility(View.GONE);
        clNotice.setVisibility(View.VISIBLE);


        //condition when empty response
        if (noticeResponse.getData().size() > 0) {
            // Slot 1 takes the first notice; each field uses the same key that openNoticeDetail
            // and showCachedNotices read.
            prefs.putString("title1", noticeResponse.getData().get(0).getTitle());
            prefs.putString("detail1", noticeResponse.getData().get(0).getContent());
            prefs.putString("pDate1", noticeResponse.getData().get(0).getDate());
            prefs.putString("image_name_1", noticeResponse.getData().get(0).getImageName());
            prefs.putString("image_url_1", noticeResponse.getData().get(0).getImageLinks());
            prefs.putString("pdf_name_1", noticeResponse.getData().get(0).getPdfName());
            prefs.putString("pdf_url_1", noticeResponse.getData().get(0).getPdfLinks());

            if (noticeResponse.getData().size() > 1) {
                prefs.putString("title2", noticeResponse.getData().get(1).getTitle());
                prefs.putString("detail2", noticeResponse.getData().get(1).getContent());
                prefs.putString("pDate2", noticeResponse.getData().get(1).getDate());
                prefs.putString("image_name_2", noticeResponse.getData().get(1).getImageName());
                prefs.putString("image_url_2", noticeResponse.getData().get(1).getImageLinks());
                prefs.putString("pdf_name_2", noticeResponse.getData().get(1).getPdfName());
                prefs.putString("pdf_url_2", noticeResponse.getData().get(1).getPdfLinks());

            } else {
                // With only one notice, slot 2 is blanked so stale values from an earlier response
                // are not shown or passed on.
                prefs.putString("title2", "");
                prefs.putString("detail2", "");
                prefs.putString("pDate2", "");
                prefs.putString("image_name_2", "");
                prefs.putString("image_url_2", "");
                prefs.putString("pdf_name_2", "");
                prefs.putString("pdf_url_2", "");


            }
        } else {
            // With no notices only slot 1 is blanked; the zero count saved below already stops
            // slot 2 from being shown.
            prefs.putString("title1", "");
            prefs.putString("detail1", "");
            prefs.putString("pDate1", "");
            prefs.putString("image_name_1", "");
            prefs.putString("image_url_1", "");
            prefs.putString("pdf_name_1", "");
            prefs.putString("pdf_url_1", "");
        }


        int noticeCount = noticeResponse.getData().size();
        // This saved count is what showCachedNotices checks the next time the view is created.
        prefs.putInt("noticeCount", noticeCount);
        if (noticeCount == 0) {
            cvNotice1.setVisibility(View.GONE);
            cvNotice2.setVisibility(View.GONE);

            vBar.setVisibility(View.GONE);
            btMore.setVisibility(View.GONE);
            clNoNotice.setVisibility(View.VISIBLE);
        } else {
            clNoNotice.setVisibility(View.GONE);
            btMore.setVisibility(View.VISIBLE);
            if (noticeCount > 0) {
                cvNotice1.setVisibility(View.VISIBLE);
                tvTitle1.setText(Html.fromHtml(noticeResponse.getData().get(0).getTitle()));
                noticeDetail1 = noticeResponse.getData().get(0).getContent();
                // Same 80-character cut as in showCachedNotices; noticeDetail1 keeps the full text
                // for the detail screen.
                String removedHtmlTagDetail1 = (noticeDetail1.length() >= 80 ? (noticeDetail1.substring(0, 80) + "...") : noticeDetail1);
                tvDetail1.setText(Html.fromHtml(removedHtmlTagDetail1));
                tvDate1.setText(formatRelativeTime(noticeResponse.getData().get(0).getDate()));

            }
            if (noticeCount > 1) {
                vBar.setVisibility(View.VISIBLE);
                cvNotice2.setVisibility(View.VISIBLE);
                tvTitle2.setText(Html.fromHtml(noticeResponse.getData().get(1).getTitle()));
                noticeDetail2 = noticeResponse.getData().get(1).getContent();
                String removedHtmlTagDetail1 = (noticeDetail2.length() >= 80 ? noticeDetail2.substring(0, 80) + "..." : noticeDetail2);
                tvDetail2.setText(Html.fromHtml(removedHtmlTagDetail1));
                // Reads pDate2 from preferences, which was written from this same response a few
                // lines above, so it equals the second notice's date.
                tvDate2.setText(formatRelativeTime(prefs.getString("pDate2", "")));

            }
        }
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" timestamp in the device time zone and returns Android's
     * relative time text for it, with seconds as the smallest unit and abbreviated month names
     * when a date is shown. When the text does not parse, date keeps its value of the current
     * moment, so the result describes now.
     */
    public String formatRelativeTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            //do nothing
        }
        return DateUtils.getRelativeTimeSpanString(date.getTime(
        ), System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_MONTH).toString();
    }

    public void loadSliders() {

        // An absent school id is sent as an empty string.
        String id = prefs.getString("school_id", "");

        // Runs asynchronously; both callbacks come back after this method returns.
        apiService.getNoticeSliders(id).enqueue(new Callback<List<EventSlider>>() {
            @Override
            public void onResponse(Call<List<EventSlider>> call, Response<List<EventSlider>> response) {

                // The answer may arrive after the view is gone, and showSliders touches bound
                // views, so it stops here.
                if (getView() == null) return;
                // body() can be null, which showSliders handles by only sizing the card.
                List<EventSlider> noticeSlider = response.body();
                showSliders(noticeSlider);
            }

            @Override
            public void onFailure(Call<List<EventSlider>> call, Throwable t) {
                if (getView() == null) return;
                // A failure is shown like an empty result, which leads to the single placeholder
                // slide.
                List<EventSlider> noticeSlider = new ArrayList<>();
                showSliders(noticeSlider);
            }
        });
    }


}
