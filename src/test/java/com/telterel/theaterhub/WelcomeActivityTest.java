/*
 * Checks the consent dialog that WelcomeActivity shows on first start. Refusing finishes without
 * starting the drama SDK or opening any activity, and the second link opens the privacy page in
 * WebActivity. After agreeing, a second WelcomeActivity shows no new dialog and goes on to
 * MainActivity.
 */
package com.telterel.theaterhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.bytedance.sdk.djx.DJXSdk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class WelcomeActivityTest extends AppTest {
    @Test
    public void refusingFinishesWithoutStartingTheSdks() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_refuse).performClick();
        settle();
        assertTrue(welcome.isFinishing());
        assertFalse(DJXSdk.isStartSuccess());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void consentIsAskedOnceAndItsLinksOpenThePages() {
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dlg = ShadowDialog.getLatestDialog();
        TextView tips = dlg.findViewById(R.id.text_private);
        // The consent text carries clickable spans. The test expects exactly two and uses the
        // second, which opens priv.html.
        ClickableSpan[] links = ((Spanned) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(tips);
        WebActivity page = follow(first, WebActivity.class);
        assertEquals("file:///android_asset/priv.html", shadowOf(page.wb).getLastLoadedUrl());

        dlg.findViewById(R.id.btn_agree).performClick();
        settle();
        // The latest dialog is still the first one after this new start, which proves the
        // agreement was stored and the dialog was not shown again.
        WelcomeActivity second = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        settle();
        assertEquals(dlg, ShadowDialog.getLatestDialog());
        follow(second, MainActivity.class);
    }
}
