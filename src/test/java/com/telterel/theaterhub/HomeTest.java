/*
 * Checks the home tab after the launcher flow. The selected tab's label is 24 while the other's is
 * 18, and search shows only on the drama page. The category row lists 全部 before the served names.
 * A tapped category shows a three-column grid whose cell opens the detail screen with from 2.
 */
package com.telterel.theaterhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.List;

/**
 * The home tab: drama/novel tabs, categories and the category grid.
 */
public class HomeTest extends AppTest {
    /**
     * getTextSize returns pixels; each tab uses a custom view whose label has the id text.
     */
    float size(TabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.text)).getTextSize();
    }

    @Test
    public void dramaAndNovelTabsWithSearchOnTheDramaTabOnly() {
        MainActivity main = startMain();
        TabLayout tabs = main.findViewById(R.id.tab_cat);
        ImageView search = main.findViewById(R.id.img_search);
        // Tab 0, the drama page, is selected at start, so its label is the larger.
        assertEquals(24f, size(tabs, 0), 0.01);
        assertEquals(18f, size(tabs, 1), 0.01);

        ((ViewPager) main.findViewById(R.id.vp)).setCurrentItem(1);
        settle();
        assertEquals(18f, size(tabs, 0), 0.01);
        assertEquals(24f, size(tabs, 1), 0.01);
        assertEquals(View.GONE, search.getVisibility());
        // the novel view of the reader stand-in sits in fl_root
        assertTrue(texts(main.findViewById(R.id.fl_root)).contains("小说"));

        // Selecting the tab directly moves back to the drama page and shows search again.
        tabs.getTabAt(0).select();
        settle();
        assertEquals(View.VISIBLE, search.getVisibility());
        search.performClick();
        follow(main, SearchActivity.class);
    }

    @Test
    public void categoriesSwitchTheGridAndATapOpensTheDetail() {
        MainActivity main = startMain();
        RecyclerView cats = main.findViewById(R.id.lv_cat);
        List<String> names = texts(cats);
        // 全部 comes first, followed by the served categories in their order.
        assertEquals(List.of("全部", "都市", "悬疑", "古言", "玄幻", "喜剧"), names);

        click(main, "悬疑");
        RecyclerView grid = shownCategory(main).grid_drama;
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The 悬疑 category holds six dramas; each cell shows the type and episode count, as 悬疑 /
        // 40集.
        assertEquals(6, grid.getAdapter().getItemCount());
        assertTrue(texts(grid).contains("悬疑 / 40集"));

        click(main, "雨夜来客");
        DramaDetailActivity detail = follow(main, DramaDetailActivity.class);
        assertEquals("雨夜来客", DramaDetailActivity.drama.getTitle());
        assertEquals(2, DramaDetailActivity.from);
        assertTrue(screen(detail).contains("雨夜来客 / 第1集 / 共40集"));
    }

    /**
     * Walks from MainFragment in lay_fl to the first page of its pager, MainDramaFragment. Among
     * that fragment's child fragments, the one that is not hidden is the category on screen.
     */
    static MainDrarmByCatagoryFragment shownCategory(MainActivity main) {
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.lay_fl);
        MainDramaFragment drama = (MainDramaFragment) home.vpadapter.listfg.get(0);
        for (Fragment f : drama.getChildFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return (MainDrarmByCatagoryFragment) f;
            }
        }
        // Reached only when every child fragment is hidden or there is none.
        throw new AssertionError("no category shown");
    }
}
