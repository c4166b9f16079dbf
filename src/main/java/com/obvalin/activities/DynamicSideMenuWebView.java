/*
 * Loads a URL passed in the extras into a WebView, under a header label also taken from the
 * extras. reloadWebView hides the content and starts a shimmer placeholder. The client's
 * onPageFinished swaps the shimmer back for the content and ends any pull-to-refresh.
 * Pull-to-refresh reloads the URL first given, and followed links stay inside the same WebView.
 * The close button and the system back both finish with RESULT_OK.
 */
package com.obvalin.activities;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obvalin.R;
import com.obvalin.structure.BaseActivity;
import com.obvalin.utility.Transition;
import com.obvalin.utility.Utils;

public class DynamicSideMenuWebView extends BaseActivity implements View.OnClickListener {

    private final int iCloseMenu = R.id.llCloseMenu;
    private WebView webView;
    private ShimmerFrameLayout shimmerFrameLayout;
    private SwipeRefreshLayout swipeContainer;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_web_view);
        // This view id comes from the other R class, unlike the ids around it.
        webView = findViewById(com.roadlogistics.driver.R.id.webViewInvoice);
        swipeContainer = findViewById(R.id.swipeContainer);
        shimmerFrameLayout = findViewById(R.id.shimmer_view_container);
        // The shimmer starts only from reloadWebView. An infinite repeat count loops it until the view
        // is hidden.
        shimmerFrameLayout.setAutoStart(false);
        shimmerFrameLayout.setDuration(1000);
        shimmerFrameLayout.setRepeatCount(ValueAnimator.INFINITE);
        shimmerFrameLayout.setRepeatDelay(0);
        shimmerFrameLayout.setRepeatMode(ValueAnimator.RESTART);
        shimmerFrameLayout.setBaseAlpha(0.1F);
        TextView tvLabel = findViewById(R.id.tvLabel);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Stay empty when there are no extras; with extras present but a key missing, getString
        // returns null instead.
        String header = "", url = "";
        if (getIntent().getExtras() != null) {
            header = getIntent().getExtras().getString("header_webview");
            url = getIntent().getExtras().getString("url_webview");
        }
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // This is the only place that undoes reloadWebView's hiding. The shimmer is hidden
                // here but its animation is not stopped.
                shimmerFrameLayout.setVisibility(View.GONE);
                swipeContainer.setVisibility(View.VISIBLE);
                swipeContainer.setRefreshing(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of passing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        tvLabel.setText(header);
        reloadWebView(url);
        Utils.setOnClickListener(this, findViewById(iCloseMenu));
        // url is assigned more than once, so it is not effectively final; this copy is what the
        // anonymous listener can capture.
        final String finalUrl = url;
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the URL first given, not whichever page the user has navigated to since.
                reloadWebView(finalUrl);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == iCloseMenu) {
            performBackAction();
        }
    }

    private void performBackAction() {
        setResult(RESULT_OK);
        Transition.exit(this);
    }

    private void reloadWebView(String url) {
        // Content is hidden until onPageFinished shows it again, so the shimmer is all the user
        // sees while the page loads.
        swipeContainer.setVisibility(View.GONE);
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmerAnimation();
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        performBackAction();
    }
}
