/*
 * Exercises the recommend tab's draw feed and shows how ADManager's stored config decides episode
 * locks. adConfig stores the config before startMain builds the activity, and
 * TTAdSdk.setFillForTest decides whether an ad fills. The on-screen text in the form title /
 * episode / total shows where playback is, with a suffix added while the episode is still locked.
 */
package com.telterel.theaterhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/**
 * The recommend tab's draw feed and the unlock rules from ADManager's config.
 */
public class RecommendTest extends AppTest {
    /**
     * Stores the JSON Base64-encoded under the adcfg key of the adcfg preferences, the same form
     * ADManagerTest uses. commit() writes synchronously, so the value is in place before the
     * activity starts.
     */
    static void adConfig(String json) {
        RuntimeEnvironment.getApplication().getSharedPreferences("adcfg", Context.MODE_PRIVATE).edit()
                .putString("adcfg", Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT)).commit();
    }

    @Test
    public void drawFeedPlaysTheRecommendedDramas() {
        MainActivity main = startMain();
        tab(main, R.id.menu_recommend);
        assertTrue(screen(main).contains("总裁的替身新娘 / 第1集 / 共80集"));
        click(main, "下一部");
        assertTrue(screen(main).contains("重回十八岁 / 第1集 / 共60集"));
        click(main, "下一集");
        assertTrue(screen(main).contains("重回十八岁 / 第2集 / 共60集"));
    }

    @Test
    public void customAdUnlocksTheConfirmedEpisodesAndNoAdKeepsTheLock() {
        // With freeset 1 only episode 1 is free, and with lockset 2 a single filled custom ad
        // unlocks episodes 2 and 3 together, as the asserts below trace.
        adConfig("{\"freeset\":1,\"lockset\":2,\"usecustomead\":true}");
        MainActivity main = startMain();
        tab(main, R.id.menu_recommend);

        TTAdSdk.setFillForTest(true);
        click(main, "下一集");
        assertTrue(screen(main).contains("总裁的替身新娘 / 第2集 / 共80集"));

        // episode 3 came with the same unlock; 4 needs an ad, and none fills
        TTAdSdk.setFillForTest(false);
        click(main, "下一集");
        assertTrue(screen(main).contains("总裁的替身新娘 / 第3集 / 共80集"));
        click(main, "下一集");
        assertTrue(screen(main).contains("总裁的替身新娘 / 第4集 / 共80集（未解锁）"));
        assertEquals("广告加载失败，请重新点击观看激励视频", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sdkAdModeKeepsTheLockWhenItsAdDoesNotFill() {
        // Only freeset is given, so usecustomead keeps its false default (see ADManagerTest).
        // Turning fill on then does not unlock episode 2.
        adConfig("{\"freeset\":1}");
        MainActivity main = startMain();
        tab(main, R.id.menu_recommend);
        TTAdSdk.setFillForTest(true);
        click(main, "下一集");
        assertTrue(screen(main).contains("总裁的替身新娘 / 第2集 / 共80集（未解锁）"));
        assertNull(ShadowToast.getLatestToast());
    }
}
