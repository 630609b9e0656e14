/*
 * Opens the web page screen with a title and an address, then checks the title bar, the loaded
 * address, that JavaScript is on, that the view's client keeps followed links inside the WebView,
 * and that back finishes the screen.
 */
package com.prirara.tribe.android.module.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.prirara.tribe.android.AppTestCase;
import com.prirara.tribe.android.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import in.workarounds.bundler.Bundler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebViewActivityTest extends AppTestCase {

    @Test
    public void showsThePageUnderItsTitleAndBackCloses() {
        WebViewActivity activity = launch(WebViewActivity.class, Bundler.webViewActivity("A page", "https://example.org/a")
                .intent(RuntimeEnvironment.getApplication()));
        View title = activity.findViewById(R.id.include_title);
        assertEquals("A page", ((TextView) title.findViewById(R.id.title)).getText().toString());
        // The title bar's next button is hidden entirely, as GONE.
        assertEquals(View.GONE, title.findViewById(R.id.next).getVisibility());
        WebView web = activity.findViewById(R.id.web_view);
        assertEquals("https://example.org/a", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // links followed on the page stay in this view
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/b"));

        title.findViewById(R.id.back_image).performClick();
        assertTrue(activity.isFinishing());
    }
}
