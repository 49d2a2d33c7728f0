/*
 * Opens WebActivity with url and title extras and checks that the title appears and the WebView
 * loads that url. It then checks that system back steps back through the page history, while the
 * on-screen back row finishes the activity.
 */
package com.telterel.theaterhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class WebActivityTest extends AppTest {
    @Test
    public void loadsTheUrlWithItsTitleAndBackWalksThePageHistory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "file:///android_asset/proto.html").putExtra("title", "用户协议");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertTrue(screen(web).contains("用户协议"));
        ShadowWebView page = shadowOf(web.wb);
        assertEquals("file:///android_asset/proto.html", page.getLastLoadedUrl());

        // Two history entries give the WebView a page to go back to, so the system back below goes
        // back a page and leaves the activity open.
        page.pushEntryToHistory("file:///android_asset/proto.html");
        page.pushEntryToHistory("file:///android_asset/priv.html");
        web.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(web.isFinishing());
        click(web, "返回");
        assertTrue(web.isFinishing());
    }
}
