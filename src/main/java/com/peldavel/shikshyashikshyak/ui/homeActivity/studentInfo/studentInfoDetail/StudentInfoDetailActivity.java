/*
 * Shows the details of the student picked on the list screen, read from the static
 * StudentInfoListActivity.selectedStudentInfo, so that field must be set before this activity
 * starts. onCreate binds the views, sets up the toolbar with a back arrow that calls
 * onBackPressed, fills each text field, builds the class label and loads the photo with Glide.
 * Tapping the contact number opens the dialer with that number.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.studentInfo.studentInfoDetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.network.ApiClient;
import com.peldavel.shikshyashikshyak.ui.homeActivity.studentInfo.StudentInfoListActivity;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class StudentInfoDetailActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvRollNo)
    TextView tvRollNo;
    @BindView(R.id.tvContact)
    TextView tvContact;
    @BindView(R.id.tvClass)
    TextView tvClass;
    @BindView(R.id.tvFatherName)
    TextView tvFatherName;
    @BindView(R.id.tvMotherName)
    TextView tvMotherName;
    @BindView(R.id.tvGuardianName)
    TextView tvGuardianName;
    @BindView(R.id.tvDateOfBirth)
    TextView tvDateOfBirth;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    AppPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_info_detail);
        // ButterKnife.bind must run after setContentView and before any bound field is used,
        // because until then the toolbar and every text view are null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvToolbarTitle.setText("Student Detail");
        // prefs supplies the school id that goes into the photo path built below.
        prefs = AppPreferences.getInstance(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvName.setText(StudentInfoListActivity.selectedStudentInfo.getName());
        tvAddress.setText(StudentInfoListActivity.selectedStudentInfo.getAddress());
        // Appending "" turns the roll number into a String before it reaches setText.
        tvRollNo.setText(StudentInfoListActivity.selectedStudentInfo.getRollno() + "");
        tvContact.setText(StudentInfoListActivity.selectedStudentInfo.getContact());
        tvGuardianName.setText(StudentInfoListActivity.selectedStudentInfo.getGurdainname());
        tvFatherName.setText(StudentInfoListActivity.selectedStudentInfo.getFathername());
        tvMotherName.setText(StudentInfoListActivity.selectedStudentInfo.getMothername());
        tvDateOfBirth.setText(StudentInfoListActivity.selectedStudentInfo.getDobn());
        String txtClass = StudentInfoListActivity.selectedStudentInfo.getClassName();
        // The section name is added in parentheses only when the section id is not empty. For
        // example, class "Five" with section "A" shows "Five (A)", while an empty section id shows
        // just "Five".
        if (StudentInfoListActivity.selectedStudentInfo.getSectionId().length() != 0) {
            txtClass = txtClass + " (" + StudentInfoListActivity.selectedStudentInfo.getSectionName() + ")";
            tvClass.setText(txtClass);
        } else {
            tvClass.setText(txtClass);
        }
        // Student photo from the school's storage, with the default profile image as fallback
        Glide.with(this)
                .load(ApiClient.resolve("https://school-portal.example/public/storage/school/" + prefs.getString("school_id", "a") + "/" + StudentInfoListActivity.selectedStudentInfo.getPhoto()))
                .placeholder(R.drawable.profile_image)
                .dontAnimate()
                .error(R.drawable.profile_image)
                .apply(RequestOptions.circleCropTransform())
                .into(ivLogo);
    }

    @OnClick(R.id.tvContact)
    public void tvContactClicked() {
        // An empty contact field is ignored, so the dialer never opens without a number.
        if (tvContact.getText().length() > 0) {
            String number = tvContact.getText().toString();
            // ACTION_DIAL only puts the number into the dialer, and the user still places the
            // call, so this needs no call permission.
            Intent callIntent = new Intent(Intent.ACTION_DIAL,
                    Uri.fromParts("tel", number, null));
            startActivity(callIntent);
        }
    }
}
