/*
 * Loads one page, taken from the launching intent, into an embedded WebView and switches between
 * three states: loading (progress strip shown), loaded (page title in the toolbar) and failed
 * (status panel in place of the page). The WebViewClient callbacks show and hide the strip and set
 * the title, and the WebChromeClient feeds the bar its percentage. loadPage and showLoadError are
 * the only places that swap the page and the status panel. They share the loadFailed flag with
 * onPageFinished, which keeps the toolbar title unchanged once a load has failed.
 */
package com.peldavel.shikshyashikshyak.ui.homeActivity.webViewAcitivity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavel.shikshyashikshyak.R;

/**
 * Shows the web page named by the "url" extra (a slider link). While the page loads, llProgressBar
 * shows the progress; a page that fails to load is replaced by the status panel, and ivRefresh
 * loads the page again.
 */
public class WebViewActivity extends AppCompatActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivStatusImage)
    ImageView ivStatusImage;
    @BindView(R.id.tvDetails)
    TextView tvDetails;
    @BindView(R.id.clStatus)
    ConstraintLayout clStatus;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.llProgressBar)
    LinearLayout llProgressBar;
    @BindView(R.id.main_content)
    ConstraintLayout mainContent;

    /**
     * Address from the "url" extra; getStringExtra gives null when the extra is absent. It is the
     * first toolbar title and the target of every reload.
     */
    String url;
    /**
     * Set when the main page fails, so onPageFinished leaves the status panel up.
     */
    Boolean loadFailed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Must follow setSupportActionBar: until the toolbar is installed there is no action bar
        // to configure.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow acts as the back key for this activity; it does not step back
                // through the page history.
                onBackPressed();
            }
        });

        url = getIntent().getStringExtra("url");
        // The address stands as the title until a finished page supplies its own.
        tvToolbarTitle.setText(url);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                super.onPageStarted(view, pageUrl, favicon);
                // Runs for every new load, including links followed inside the view, so the strip
                // returns for each one.
                llProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                // This also runs after a failed load, so the strip ends up hidden whichever way
                // the load went.
                llProgressBar.setVisibility(View.GONE);
                // After a failure the toolbar keeps its earlier text, and a null title also leaves
                // it as it is.
                if (!loadFailed && view.getTitle() != null) {
                    tvToolbarTitle.setText(view.getTitle());
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the page itself counts, not of one of its images or scripts.
                if (request.isForMainFrame()) {
                    showLoadError();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // WebView reports 0 to 100, which is also a ProgressBar's default range.
                progressBar.setProgress(newProgress);
            }
        });

        loadPage();
    }

    private void loadPage() {
        // Cleared before loading, so that a retry that succeeds can set the title again.
        loadFailed = false;
        // Undoes what showLoadError did, so the page is visible again on retry.
        clStatus.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        llProgressBar.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    private void showLoadError() {
        // Set before the onPageFinished that follows the error, so that call leaves the title
        // alone.
        loadFailed = true;
        llProgressBar.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        clStatus.setVisibility(View.VISIBLE);
        ivStatusImage.setImageResource(R.drawable.no_internet_3);
        tvTitle.setText(R.string.cannot_connect_to_web);
        tvDetails.setText(R.string.turn_on_network_and_retry);
    }

    @OnClick(R.id.ivRefresh)
    public void onViewClicked() {
        // Retries the same url from the start, with the failure state reset.
        loadPage();
    }
}
