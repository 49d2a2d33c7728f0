/*
 * Runs a keyword search in SearchActivity. An empty submit only shows a toast, and a keyword lists
 * each match as its title, its status with the episode count, and its description. Tapping a match
 * opens its detail page with from set to 4, an unmatched keyword shows the empty hint, and the
 * back row finishes the activity.
 */
package com.telterel.theaterhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

public class SearchTest extends AppTest {
    @Test
    public void keywordListsMatchesWithStatusAndTotal() throws Exception {
        startMain();
        SearchActivity search = open(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        SearchView sv = search.findViewById(R.id.search_view);

        // SearchView submits no empty text itself, so the app's listener is called directly
        Field listener = SearchView.class.getDeclaredField("mOnQueryChangeListener");
        listener.setAccessible(true);
        ((SearchView.OnQueryTextListener) listener.get(sv)).onQueryTextSubmit("");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

        // Passing true submits the query through the app's listener, as pressing search would.
        sv.setQuery("剑", true);
        settle();
        assertEquals(List.of("万古剑尊", "连载中 / 120集", "被逐出宗门的少年得到一柄古剑。"), texts(search.findViewById(R.id.lv_drama)));
        click(search, "万古剑尊");
        follow(search, DramaDetailActivity.class);
        // from is a static field on DramaDetailActivity, so it holds the value set by the last
        // detail page opened.
        assertEquals(4, DramaDetailActivity.from);

        sv.setQuery("没有这部剧", true);
        settle();
        assertTrue(screen(search).contains("暂无内容，下拉刷新"));

        click(search, "返回");
        assertTrue(search.isFinishing());
    }
}
