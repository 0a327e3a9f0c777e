/*
 * Screen for the complaint messages about one student: it loads the thread from the server, shows
 * it as a list of sent and received items, and sends new messages. The student, employee, class
 * and subject ids come from intent extras in onCreate. ComplainPresenter makes the network calls
 * and reports back through the ComplainView methods, which dismiss the progress dialog that
 * loadComplains or sendComplain put up. A shikshya_notice broadcast received between onResume and
 * onPause reloads the thread. A sent message is appended to the messages list and the adapter is
 * rebuilt.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.complainActivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.adapter.ComplainConsolidatedAdapter;
import com.peldavel.shikshyashikshyak.dao.ReferenceDataRepository;
import com.peldavel.shikshyashikshyak.database.DatabaseHelper;
import com.peldavel.shikshyashikshyak.model.complain.MessageListItem;
import com.peldavel.shikshyashikshyak.model.complain.MessageSentItem;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.NetworkErrorDFragment;
import com.peldavel.shikshyashikshyak.ui.dialogFragment.ProgressDFragment;
import com.peldavel.shikshyashikshyak.utility.LoadingDialog;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ComplainActivity extends AppCompatActivity implements ComplainView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.reyclerview_message_list)
    RecyclerView rvComplain;

    @BindView(R.id.etMessage)
    EditText etMessage;

    @BindView(R.id.btSend)
    ImageButton btSend;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.clNoComplain)
    ConstraintLayout clNoComplain;


    DatabaseHelper databaseHelper;
    String subId;
    AppPreferences prefManager;
    ComplainPresenter presenter;
    /**
     * Current thread contents: replaced by showComplains and appended to by appendSentMessage, so
     * it must be non-null before a send succeeds.
     */
    List<MessageListItem> messages;
    String subjectName;
    String empId;
    String studentRegNo;
    String studentName;
    String classId;
    /**
     * The most recently shown progress dialog; each new load or send replaces this reference, and
     * the result callbacks dismiss the instance it holds.
     */
    ProgressDFragment progressDialog;
    FragmentManager fragmentManager;


    /**
     * Refreshes the thread whenever a shikshya_notice broadcast arrives, using the same ids as the
     * initial load and without showing a new progress dialog.
     */
    private BroadcastReceiver receiver= new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.loadComplains(prefManager.getString("token",""),studentRegNo,false,empId,classId,subId);
        }
    };

    private DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    /**
     * Shows a progress dialog first, then sends the text now in etMessage. The field is not
     * cleared here, because onMessageSent reads the same text again once the server accepts it.
     */
    private void sendComplain() {
        progressDialog=ProgressDFragment.newInstance("Sending Complain...");
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved, where commit would throw.
        transaction.add(progressDialog,"Complain").addToBackStack(null);
        transaction.commitAllowingStateLoss();

        Calendar.getInstance().getTime();
        String message = etMessage.getText().toString();
        String teacherComplain = prefManager.getString("token", "");
        // The stored token is passed as the credential, and language is always 0 from this screen.
        presenter.sendComplain(teacherComplain, empId, message, studentRegNo, 0,subId,classId);
    }


    private void loadComplains() {
        // Stops the swipe spinner at once, since the progress dialog takes over as the loading
        // indicator.
        swipeRefreshLayout.setRefreshing(false);

        progressDialog=ProgressDFragment.newInstance("Loading Complains...");
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        transaction.add(progressDialog,"Complains").addToBackStack(null);
        transaction.commitAllowingStateLoss();

        presenter.loadComplains(prefManager.getString("token",""), studentRegNo, false, empId, classId, subId);
    }


    @Override
    public void onRefresh() {
        loadComplains();
    }

    /**
     * Appends the sent item to the shown list and rebuilds the adapter and layout manager over it.
     * Clearing etMessage comes last, after onMessageSent has already copied its text.
     */
    public void appendSentMessage(MessageSentItem messageSentItem) {
        progressDialog.dismissAllowingStateLoss();
        messages.add(messageSentItem);
        rvComplain.setVisibility(View.VISIBLE);
        ComplainConsolidatedAdapter complainConsolidatedAdapter = new ComplainConsolidatedAdapter
                (messages,studentName);
        rvComplain.setAdapter(complainConsolidatedAdapter);
        rvComplain.setLayoutManager(new LinearLayoutManager(this));
        etMessage.setText("");
    }

    @Override
    public void onUnauthorized() {
        // Dismissing first keeps the progress dialog from staying under the LoadingDialog shown
        // for a 401 response.
        progressDialog.dismissAllowingStateLoss();
        new LoadingDialog(this, true).show();
    }

    @Override
    public void showNoComplains() {
        progressDialog.dismissAllowingStateLoss();
        // Hides the list and shows the empty-state layout; the presenter calls this when the data
        // array is empty.
        rvComplain.setVisibility(View.GONE);
        clNoComplain.setVisibility(View.VISIBLE);
    }



    @Override
    public void showServerError(int sender) {
        progressDialog.dismissAllowingStateLoss();
        FragmentManager networkFragmentManager=getSupportFragmentManager();
        String tag;
        // sender is 1 for failures from sendComplain and 0 for failures from loadComplains, and
        // the tag handed to the dialog names ComplainPresenter or ComplainActivity to match.
        if(sender==1){
            tag= ComplainPresenter.class.getSimpleName();
        }else{
            tag= ComplainActivity.class.getSimpleName();
        }
        // The two error methods differ only in this first argument: 1 here and 0 in
        // showConnectionError.
        NetworkErrorDFragment errorDialog= NetworkErrorDFragment.newInstance(1,tag);
        FragmentTransaction transaction=networkFragmentManager.beginTransaction();
        transaction.add(errorDialog,"NetworkError").addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showConnectionError(int sender) {
        progressDialog.dismissAllowingStateLoss();
        FragmentManager networkFragmentManager=getSupportFragmentManager();
        String tag;
        if(sender==1){
            tag= ComplainPresenter.class.getSimpleName();
        }else{
            tag= ComplainActivity.class.getSimpleName();
        }
        NetworkErrorDFragment errorDialog= NetworkErrorDFragment.newInstance(0,tag);
        FragmentTransaction transaction=networkFragmentManager.beginTransaction();
        transaction.add(errorDialog,"NetworkError").addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Application context used both to register and to unregister the receiver, so the two calls
     * go through the same object.
     */
    Context context;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);

        ButterKnife.bind(this);

        // The ids read here are passed unchanged to every load and send call.
        Bundle extras = getIntent().getExtras();
        subjectName = extras.getString("subject_name");
        empId = extras.getString("emp_id");
        studentRegNo = extras.getString("student_reg_no");
        subId=extras.getString("sub_id");
        classId=extras.getString("class_id");
        studentName=extras.getString("st_name");


        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        presenter = new ComplainPresenter(this, new ReferenceDataRepository(getDatabaseHelper()));

        tvToolbarTitle.setText(studentName);

        prefManager = AppPreferences.getInstance(this);

        swipeRefreshLayout.setOnRefreshListener(this);
        messages = new ArrayList<>();

        // prefManager, messages and fragmentManager must all be set before loadComplains. That
        // call uses prefManager and fragmentManager at once, and its callbacks replace or append
        // to messages.
        fragmentManager=getSupportFragmentManager();
        loadComplains();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the helper only if getDatabaseHelper acquired one, keeping the helper's usage
        // count balanced.
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
        }
        databaseHelper = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        context=getApplicationContext();
        // Paired with the registration in onResume, so the receiver is active only between
        // onResume and onPause.
        context.unregisterReceiver(receiver);
    }

    @Override
    public void onResume(){
        super.onResume();
        context=getApplicationContext();
        context.registerReceiver(receiver,new IntentFilter("shikshya_notice"));
    }

    @OnClick(R.id.btSend)
    public void onViewClicked() {
        // Empty text is ignored, but text made only of spaces has a nonzero length and is sent.
        if (etMessage.getText().toString().length() == 0) {
            return;
        }
        sendComplain();

    }

    @Override
    public void onMessageSent() {
        // Hides the empty-state layout in case this is the first message of the thread.
        clNoComplain.setVisibility(View.GONE);

        MessageSentItem messageSentItem = new MessageSentItem();
        // Stamped with the device clock, not with a value from the server, in the form the
        // message list parses.
        Date cal = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        messageSentItem.setTime(df.format(cal));
        messageSentItem.setMessage(etMessage.getText().toString());

        appendSentMessage(messageSentItem);
    }

    @Override
    public void showComplains(List<MessageListItem> messagesList,boolean isSilent) {
        // When isSilent is true, the dialog is left alone; the presenter passes the flag through
        // from loadComplains.
        if(!isSilent){
            progressDialog.dismissAllowingStateLoss();
        }
        // Keeps the presenter's list, so a later sent message is appended to what is shown.
        this.messages = messagesList;
        rvComplain.setVisibility(View.VISIBLE);
        ComplainConsolidatedAdapter complainConsolidatedAdapter = new ComplainConsolidatedAdapter
                (messagesList,studentName);
        rvComplain.setAdapter(complainConsolidatedAdapter);
        rvComplain.setLayoutManager(new LinearLayoutManager(this));
        // The list is never empty here, because an empty data array goes to showNoComplains
        // instead; size minus one scrolls to the last item.
        rvComplain.smoothScrollToPosition(messages.size()-1);
    }
}
