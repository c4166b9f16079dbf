/*
 * Robolectric tests of DynamicSideMenuWebView. The first checks the title, the load, the switch
 * from shimmer to content, swipe refresh and close; the second checks that the screen opens with
 * no extras.
 */
package com.obvalin.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.obvalin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DynamicSideMenuWebViewTest {

    private static final String URL = "https://example.com/invoice";

    @Test
    public void loadsPageBehindShimmerRefreshesAndCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicSideMenuWebView.class)
                .putExtra("header_webview", "Invoice").putExtra("url_webview", URL);
        DynamicSideMenuWebView activity = Robolectric.buildActivity(DynamicSideMenuWebView.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webViewInvoice);
        View shimmer = activity.findViewById(R.id.shimmer_view_container);
        SwipeRefreshLayout swipeContainer = activity.findViewById(R.id.swipeContainer);
        assertEquals("Invoice", ((TextView) activity.findViewById(R.id.tvLabel)).getText().toString());
        // ShadowWebView records loadUrl instead of fetching anything.
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        // Until the page finishes, the shimmer shows and the swipe container is hidden.
        assertEquals(View.VISIBLE, shimmer.getVisibility());
        assertEquals(View.GONE, swipeContainer.getVisibility());

        // Robolectric's WebView never finishes a page by itself, so the activity's WebViewClient
        // is called directly.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, URL);
        assertEquals(View.GONE, shimmer.getVisibility());
        assertEquals(View.VISIBLE, swipeContainer.getVisibility());

        // Loading a different URL first shows that refresh loads the intent's URL again, not the
        // page now showing.
        webView.loadUrl("https://example.com/other");
        // SwipeRefreshLayout offers no getter for its listener, so the activity's listener is
        // taken from the private mListener field.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipeContainer)).onRefresh();
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        // Refresh shows the shimmer again until the next onPageFinished.
        assertEquals(View.VISIBLE, shimmer.getVisibility());

        activity.findViewById(R.id.llCloseMenu).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void opensWithoutExtras() {
        DynamicSideMenuWebView activity = Robolectric.buildActivity(DynamicSideMenuWebView.class).setup().get();
        // A missing header_webview extra leaves the label empty.
        assertEquals("", ((TextView) activity.findViewById(R.id.tvLabel)).getText().toString());
    }
}
