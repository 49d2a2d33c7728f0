/*
 * Checks the favourites tab: a drama favourited on its detail screen is listed with its progress,
 * opening it from the list sets from to 3, and once it is unfavourited the list shows empty after
 * MainActivity resumes.
 */
package com.telterel.theaterhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class FavorTest extends AppTest {
    @Test
    public void favouritesListOpenTheDetailAndReloadOnResume() {
        // Uses a controller instead of startMain so that the test can pause and resume
        // MainActivity later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, agree()).setup();
        settle();
        MainActivity main = controller.get();
        click(main, "凤归朝堂");
        click(follow(main, DramaDetailActivity.class), "收藏");

        tab(main, R.id.menu_favor);
        assertTrue(screen(main).contains("已看到第1集 / 100集"));
        click(main, "凤归朝堂");
        DramaDetailActivity detail = follow(main, DramaDetailActivity.class);
        assertEquals(3, DramaDetailActivity.from);

        click(detail, "已收藏");
        // The list reloads on resume, so a pause-and-resume cycle picks up the removal made on the
        // detail screen.
        controller.pause().resume();
        settle();
        assertTrue(screen(main).contains("暂无内容，下拉刷新"));
    }
}
