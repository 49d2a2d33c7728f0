/*
 * Checks the about screen under Robolectric. It checks the version line and that the agreement row
 * opens WebActivity showing its title. It checks that the privacy row's intent carries the privacy
 * title and an asset URL whose HTML holds the privacy heading. Finally, it checks that back
 * finishes the screen.
 */
package com.telterel.theaterhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AboutTest extends AppTest {
    @Test
    public void showsTheVersionAndOpensTheShippedPages() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Expects the app name TheaterHub and version name 1.0 from the test build.
        assertTrue(screen(about).contains("TheaterHub v1.0"));

        click(about, "用户协议");
        WebActivity page = follow(about, WebActivity.class);
        assertTrue(screen(page).contains("用户协议"));
        click(about, "隐私政策");
        // follow has already taken the agreement intent, so the next started intent is the privacy
        // page's.
        Intent priv = shadowOf(about).getNextStartedActivity();
        assertEquals("隐私政策", priv.getStringExtra("title"));
        String url = priv.getStringExtra("url");
        // Strips the URL prefix to get the relative path that AssetManager.open expects.
        String asset = url.substring("file:///android_asset/".length());
        String html = new String(RuntimeEnvironment.getApplication().getAssets().open(asset).readAllBytes(), "UTF-8");
        assertTrue(html.contains("<h2>隐私政策</h2>"));

        click(about, "返回");
        assertTrue(about.isFinishing());
    }
}
