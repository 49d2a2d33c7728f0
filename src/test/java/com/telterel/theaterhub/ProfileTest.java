/*
 * Walks the rows of the mine tab and checks what each one does. History and about open their
 * activities, share starts a chooser around an ACTION_SEND whose stream is a content URI under the
 * app's file provider authority, and help only shows a toast.
 */
package com.telterel.theaterhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The mine tab's rows.
 */
public class ProfileTest extends AppTest {
    @Test
    public void rowsOpenHistoryShareAboutAndHelp() {
        MainActivity main = startMain();
        tab(main, R.id.menu_mime);

        click(main, "观看历史");
        follow(main, HistoryActivity.class);

        click(main, "分享应用");
        // The chooser wraps the real send intent, which is read back from EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri apk = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", apk.getScheme());
        assertEquals("com.telterel.theaterhub.fileprovider", apk.getAuthority());

        click(main, "关于我们");
        follow(main, AboutActivity.class);

        click(main, "使用帮助");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("在首页按分类或搜索找剧"));
    }
}
