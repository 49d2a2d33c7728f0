/*
 * Checks DramaDetailActivity end to end. A searched drama opened with from 4 shows episode 1, and
 * taps on next episode and favourite land in history and favourites. With freeset 2 and no ad
 * fill, the third episode stays locked.
 */
package com.telterel.theaterhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DetailTest extends AppTest {
    Common.DramaRespone got;

    @Test
    public void detailPlaysTheDramaRecordsHistoryAndAddsFavourites() {
        MainActivity main = startMain();
        DramaManager dm = DramaManager.getInst(main);
        // The lambda stores the response in got; settle runs it before got is read.
        dm.searchDrama("星辰变", true, 1, 20, r -> got = r);
        settle();
        dm.startDramaDetail(main, got.dramas.get(0), 4);
        DramaDetailActivity detail = follow(main, DramaDetailActivity.class);
        assertTrue(screen(detail).contains("星辰变 / 第1集 / 共110集"));

        click(detail, "下一集");
        click(detail, "收藏");
        dm.getDramaHistory(0, 20, r -> got = r);
        settle();
        assertEquals("星辰变", got.dramas.get(0).getTitle());
        // One tap on next episode from episode 1 records 2 as the history index.
        assertEquals(2, got.dramas.get(0).getHistoryIndex());
        dm.getFavorList(0, 20, r -> got = r);
        settle();
        assertEquals("星辰变", got.dramas.get(0).getTitle());
    }

    @Test
    public void episodesPastTheFreeCountStayLockedWithoutAnAd() {
        // Set before the app starts so that the free count is 2; two taps on next episode then
        // reach the locked episode 3.
        RecommendTest.adConfig("{\"freeset\":2}");
        MainActivity main = startMain();
        click(main, "万古剑尊");
        DramaDetailActivity detail = follow(main, DramaDetailActivity.class);
        click(detail, "下一集");
        click(detail, "下一集");
        assertTrue(screen(detail).contains("万古剑尊 / 第3集 / 共120集（未解锁）"));
    }
}
