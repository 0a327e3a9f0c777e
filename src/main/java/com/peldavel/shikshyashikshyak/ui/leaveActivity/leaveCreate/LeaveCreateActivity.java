/*
 * Screen for writing a leave message, with a single preference entry carrying the draft between
 * visits. onCreate binds the views before reading prefs, so etMessage exists when the saved draft
 * is put into it. The toolbar arrow is routed through onBackPressed, so both ways out save the
 * draft the same way.
 */
package com.peldavel.shikshyashikshyak.ui.leaveActivity.leaveCreate;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;

/**
 * Leave creation screen. Leaving by back, or by the toolbar arrow, keeps the typed message as a
 * draft under "leave_message", which the box shows when the screen opens again.
 */
public class LeaveCreateActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.etMessage)
    AppCompatEditText etMessage;
    @BindView(R.id.etMinimum)
    TextView etMinimum;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindDrawable(R.drawable.error_edit)
    Drawable errorEdit;
    AppPreferences prefs;

    @Override
    public void onBackPressed() {
        // super runs first, but finishing does not destroy the views at once, so the text can
        // still be read after it.
        super.onBackPressed();

        // An empty box leaves the stored draft untouched, so clearing the text and going back
        // brings the old draft back on the next visit.
        if(etMessage.getText().toString().length() != 0) {
            prefs.putString("leave_message",etMessage.getText().toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_create);
        ButterKnife.bind(this);
        prefs = AppPreferences.getInstance(this);
        // The default "" gives an empty box when no draft has been stored.
        etMessage.setText(prefs.getString("leave_message", ""));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        tvToolbarTitle.setText("Create Leave");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
