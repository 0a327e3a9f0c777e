/*
 * Shows the fields of one statement row, read from the launching intent's extras "sn", "date",
 * "particulars", "amount" and "voucher", under a toolbar whose up arrow goes back.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.accountActivity.accountDetailActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;

/**
 * Shows one account statement row, passed in the extras by AccountActivity. The voucher line is
 * hidden when the row has no voucher number.
 */
public class AccountDetailActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvSn)
    TextView tvSn;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvParticulars)
    TextView tvParticulars;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvVoucher)
    TextView tvVoucher;
    @BindView(R.id.tvVoucherTitle)
    TextView tvVoucherTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvToolbarTitle.setText("Statement Detail");
        // The navigation icon acts like the back button and closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The number is turned into a string first, because setText with an int would be taken as
        // a string resource id; a missing "sn" shows 0.
        tvSn.setText("" + getIntent().getIntExtra("sn", 0));
        // A missing string extra comes back as null, which leaves the view empty.
        tvDate.setText(getIntent().getStringExtra("date"));
        tvParticulars.setText(getIntent().getStringExtra("particulars"));
        tvAmount.setText(getIntent().getStringExtra("amount"));
        String voucher = getIntent().getStringExtra("voucher");
        // When there is no voucher, GONE removes both the label and the value from the layout
        // rather than leaving blank space.
        if (voucher == null || voucher.isEmpty()) {
            tvVoucherTitle.setVisibility(View.GONE);
            tvVoucher.setVisibility(View.GONE);
        } else {
            tvVoucher.setText(voucher);
        }
    }
}
