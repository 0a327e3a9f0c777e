/*
 * Collects a country and a 10-digit number and passes them as extras to VerifyOtpActivity.
 * Meanwhile RegistrationPresenter loads the school's slider images into the card above the form.
 * The presenter drives the card through the RegistrationView methods: setLoading hides or shows
 * the pager, showSliders fills it and sizes the card, showEmptyState puts in one placeholder slide
 * and hideSliders removes the card. Tapping a slide whose link is long enough opens it in
 * WebViewActivity.
 */
package com.peldavel.shikshyashikshyak.ui.usermanagement.registrationActivity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.adapter.SliderAdapter;
import com.peldavel.shikshyashikshyak.model.slider.EventSlider;
import com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity.WebViewActivity;
import com.peldavel.shikshyashikshyak.ui.usermanagement.VisitorFormActivity;
import com.peldavel.shikshyashikshyak.ui.usermanagement.verifyOtpActivity.VerifyOtpActivity;
import com.peldavel.shikshyashikshyak.utility.preferences.AppPreferences;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Older sign-in screen: country and phone number, with the school's sliders above. Sign in sends
 * the number with its country code to the OTP screen; the visitor button opens the contact form.
 */
public class RegistrationActivity extends AppCompatActivity implements RegistrationView {

    /**
     * Runs parallel to COUNTRY_CODES: index 1 gives India and +91. The two arrays must keep the
     * same length and order.
     */
    private static final String[] COUNTRIES = {"Nepal", "India"};
    private static final String[] COUNTRY_CODES = {"+977", "+91"};

    @BindView(R.id.mbsCountry)
    MaterialBetterSpinner mbsCountry;
    @BindView(R.id.tvPhone)
    AppCompatEditText tvPhone;
    @BindView(R.id.tvCountryCode)
    TextView tvCountryCode;
    @BindView(R.id.btSignin)
    Button btSignin;
    @BindView(R.id.pv2Slider)
    ViewPager2 pv2Slider;
    @BindView(R.id.clCardSlider)
    ConstraintLayout clCardSlider;
    @BindView(R.id.cvSlider)
    CardView cvSlider;

    RegistrationPresenter presenter;
    AppPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        ButterKnife.bind(this);
        prefs = AppPreferences.getInstance(this);
        presenter = new RegistrationPresenter(this);

        mbsCountry.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, COUNTRIES));
        // Nepal and +977 are preset, so a code is filled in before any choice is made.
        mbsCountry.setText(COUNTRIES[0]);
        tvCountryCode.setText(COUNTRY_CODES[0]);
        mbsCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes COUNTRY_CODES directly, relying on the spinner listing
                // COUNTRIES in their array order.
                tvCountryCode.setText(COUNTRY_CODES[position]);
            }
        });

        // Sliders are requested for the school_id stored when a school was chosen.
        presenter.loadSliders(prefs.getString("school_id", ""));
    }

    @OnClick(R.id.btSignin)
    public void btSigninClicked() {
        // Exactly 10 digits are needed, as on the login screen.
        if (tvPhone.getText().toString().length() != 10) {
            // Sets an error on the field and stops, so no screen opens until the length is right.
            tvPhone.setError("Please enter a valid Phone Number");
            return;
        }
        Intent intent = new Intent(RegistrationActivity.this, VerifyOtpActivity.class);
        // The number and its code travel as separate extras: contact holds the 10 digits typed and
        // country_code holds, say, +91.
        intent.putExtra("contact", tvPhone.getText().toString());
        intent.putExtra("country_code", tvCountryCode.getText().toString());
        // This screen is not finished, so going back from the OTP screen returns here.
        startActivity(intent);
    }

    @OnClick(R.id.btVisitor)
    public void visitorClicked() {
        startActivity(new Intent(RegistrationActivity.this, VisitorFormActivity.class));
    }

    public void onNetworkErrorRetry() {
        // A retry fetches the sliders again for the same school.
        presenter.loadSliders(prefs.getString("school_id", ""));
    }

    @Override
    public void showSliders(List<EventSlider> photos) {
        cvSlider.setVisibility(View.VISIBLE);
        // The card height follows the screen width, as on the login screen.
        double width = Resources.getSystem().getDisplayMetrics().widthPixels / 2.5;
        // Uses the system display width: a 1080-pixel screen gives 1080 / 2.5 = 432. Setting min
        // and max to the same value fixes the card at that height.
        clCardSlider.setMaxHeight((int) width);
        clCardSlider.setMinHeight((int) width);
        // Each call replaces any earlier adapter.
        pv2Slider.setAdapter(new SliderAdapter(photos, this, this));
    }

    @Override
    public void hideSliders() {
        cvSlider.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        // A single placeholder slide keeps the card from being empty.
        List<EventSlider> sliders = new ArrayList<>();
        // Only the image is set, so getUrl returns whatever EventSlider holds by default, and
        // openSlider opens no page for this slide unless that default passes its length check.
        EventSlider slider = new EventSlider();
        slider.setImage("no responce");
        sliders.add(slider);
        showSliders(sliders);
    }

    @Override
    public void openSlider(EventSlider photo) {
        if (photo.getUrl() != null && photo.getUrl().length() > 4) {
            Intent webView = new Intent(RegistrationActivity.this, WebViewActivity.class);
            webView.putExtra("url", photo.getUrl());
            startActivity(webView);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the pager's space, so the layout around it does not shift
     * while slides load.
     */
    @Override
    public void setLoading(boolean flag) {
        // The pager stays blank while the slides load.
        pv2Slider.setVisibility(flag ? View.INVISIBLE : View.VISIBLE);
    }
}
