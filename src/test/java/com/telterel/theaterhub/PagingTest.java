/*
 * Checks the category grid's paging rules by swapping DJXSdk's static service for a recording
 * proxy and toggling DJXSdk's static started flag. The first test empties the recommend list, so
 * the all category falls back to the full list and pages by how many rows it already has. The
 * second test shows that the error hint appears only while the grid is empty and that it clears
 * after a refresh succeeds.
 */
package com.telterel.theaterhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The paging rules of the category grid (the same rules stand in favourites, history and search).
 */
public class PagingTest extends AppTest {
    /**
     * Holds the method name and first argument of every service call that has more than two
     * arguments, in call order. The proxy fills it and the asserts read it.
     */
    List<String> calls = new ArrayList<>();

    // Wraps the SDK's service: records each list call, and answers the recommend list empty.
    void emptyRecommend() throws Exception {
        // Reflection replaces the static service field. The real object is kept so that every
        // other call is forwarded to it unchanged through m.invoke.
        Field f = DJXSdk.class.getDeclaredField("service");
        f.setAccessible(true);
        IDJXService real = (IDJXService) f.get(null);
        f.set(null, Proxy.newProxyInstance(IDJXService.class.getClassLoader(), new Class<?>[]{IDJXService.class}, (p, m, args) -> {
            // The filter keeps the paged list calls, whose first argument here is the page number,
            // and skips calls with fewer arguments such as the category list.
            if (args != null && args.length > 2) {
                calls.add(m.getName() + " " + args[0]);
            }
            // The recommend call is answered at once with an empty list and never reaches the real
            // service.
            if (m.getName().equals("requestAllDramaByRecommend")) {
                ((IDJXService.IDJXDramaCallback) args[2]).onSuccess(new ArrayList<>(), new HashMap<>());
                return null;
            }
            return m.invoke(real, args);
        }));
    }

    @Test
    public void allFallsBackToTheFullListAndPagesByTheLoadedCount() throws Exception {
        Intent intent = agree();
        emptyRecommend();
        MainActivity main = open(MainActivity.class, intent);
        MainDrarmByCatagoryFragment all = HomeTest.shownCategory(main);
        // An empty first recommend page makes the fragment ask for page 1 of the full list
        // instead.
        assertEquals(List.of("requestAllDramaByRecommend 1", "requestAllDrama 1"), calls);
        assertEquals(20, all.dramaAdapter.getItemCount());

        // a refresh stays on the full list; its full page leaves load-more on and asks for page 2
        all.lay_dramaRefresh.autoRefresh();
        settle();
        assertTrue(all.lay_dramaRefresh.autoLoadMore());
        settle();
        assertEquals(List.of("requestAllDrama 1", "requestAllDrama 2"), calls.subList(2, 4));
        // Page 2 added 10 rows to the first 20, giving 30. Ten is fewer than the 20 a full page
        // held, so this short page turns load-more off.
        assertEquals(30, all.dramaAdapter.getItemCount());
        // the short page ended it
        assertFalse(all.lay_dramaRefresh.autoLoadMore());

        // a failed refresh keeps the rows on screen
        setStatic(DJXSdk.class, "started", false);
        all.lay_dramaRefresh.autoRefresh();
        settle();
        assertEquals(30, all.dramaAdapter.getItemCount());
        assertEquals(View.VISIBLE, all.grid_drama.getVisibility());
    }

    @Test
    public void errorStateOnlyWhenNothingIsLoaded() throws Exception {
        MainActivity main = startMain();
        // With started false every list call fails, so comedy opens with no rows and the retry
        // hint is shown.
        setStatic(DJXSdk.class, "started", false);
        click(main, "喜剧");
        MainDrarmByCatagoryFragment comedy = HomeTest.shownCategory(main);
        assertEquals(0, comedy.dramaAdapter.getItemCount());
        assertTrue(screen(main).contains("加载失败，下拉重试"));

        setStatic(DJXSdk.class, "started", true);
        comedy.lay_dramaRefresh.autoRefresh();
        settle();
        // The refresh succeeds now that started is true again, and the comedy list arrives as one
        // page of 6 rows.
        assertEquals(6, comedy.dramaAdapter.getItemCount());
        assertFalse(screen(main).contains("加载失败，下拉重试"));
    }
}
