/*
 * Checks watch history as an activity and as a fragment. Dramas are listed newest first, with the
 * episode reached. A row opens the detail screen with from 3. A row tapped after the data changed,
 * but before the next layout, opens nothing.
 */
package com.telterel.theaterhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class HistoryTest extends AppTest {
    @Test
    public void watchedDramasListLatestFirstWithTheEpisodeReached() {
        MainActivity main = startMain();
        click(main, "雨夜来客");
        click(follow(main, DramaDetailActivity.class), "下一集");
        click(main, "消失的她");
        follow(main, DramaDetailActivity.class);

        HistoryActivity history = open(HistoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class));
        List<String> rows = texts(history.findViewById(R.id.lv_history));
        // 消失的她 was opened last, so it comes first; 雨夜来客 shows episode 2 after one tap on next
        // episode.
        assertEquals(List.of("消失的她", "已看到第1集 / 36集", "雨夜来客", "已看到第2集 / 40集"), rows);
        click(history, "雨夜来客");
        follow(history, DramaDetailActivity.class);
        assertEquals(3, DramaDetailActivity.from);

        // the same list in fragment form
        HistoryFragment fragment = new HistoryFragment();
        // commitNow creates the fragment's view synchronously; settle then lets its list load.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        assertTrue(texts(fragment.getView()).containsAll(rows));

        // a row tapped after a refresh replaced the list, before the next layout, opens nothing
        HistoryFragment.HistoryViewHolder row = (HistoryFragment.HistoryViewHolder) fragment.lv_history.findViewHolderForAdapterPosition(0);
        fragment.adapter.notifyDataSetChanged();
        row.lay_item.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
