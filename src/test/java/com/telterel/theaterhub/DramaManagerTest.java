/*
 * Checks DramaManager's fallbacks and its category store. Requests made before init return an
 * error code, and the category list falls back to the saved names or to ten built-in ones. After
 * init the requests return 987654 with the served data. Category names saved with saveCats read
 * back unchanged, and saved text that cannot be read gives the built-in list again.
 */
package com.telterel.theaterhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.djx.DJXSdk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import utils.SystemUtils;

public class DramaManagerTest extends AppTest {
    /**
     * Initialised when JUnit creates the test instance, which happens before resetSingletons runs.
     * dm therefore stays the object obtained at that point, and the reset does not replace it.
     */
    DramaManager dm = DramaManager.getInst(RuntimeEnvironment.getApplication());

    static List<String> names(List<Common.DramaCat> cats) {
        List<String> names = new ArrayList<>();
        for (Common.DramaCat cat : cats) {
            names.add(cat.name);
        }
        return names;
    }

    Common.CategoryRespone categories() {
        // A one-element array lets the lambda store the response, because a local variable
        // captured by a lambda must be effectively final.
        Common.CategoryRespone[] got = new Common.CategoryRespone[1];
        dm.requestDramaCategoryList(r -> got[0] = r);
        settle();
        return got[0];
    }

    void start() {
        dm.init(new DramaManager.InitCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        settle();
    }

    @Test
    public void categoryErrorAnswersTheSavedListElseTheTenBuiltInNames() throws Exception {
        // The SDK is initialised but not started, since the reset set started to false, so the
        // category request fails.
        DJXSdk.init(RuntimeEnvironment.getApplication(), "SDK_Setting_5462834.json", null);
        Common.CategoryRespone failed = categories();
        assertTrue(failed.code != 987654);
        assertEquals(List.of("都市", "悬疑", "现言", "古言", "玄幻", "热血", "历史", "动作", "其他剧情", "喜剧"), names(failed.cats));

        // After start the category request succeeds with the served names, and those names are
        // also saved, which the final step relies on.
        start();
        Common.CategoryRespone ok = categories();
        assertEquals(987654, ok.code);
        List<String> served = List.of("都市", "悬疑", "古言", "玄幻", "喜剧");
        assertEquals(served, names(ok.cats));

        // With started false again, the request fails with the same code. It now answers with the
        // list saved by the earlier success instead of the built-in ten.
        setStatic(DJXSdk.class, "started", false);
        Common.CategoryRespone again = categories();
        assertEquals(failed.code, again.code);
        assertEquals(served, names(again.cats));
    }

    @Test
    public void savedCategoriesRoundTripThroughStringUtils() {
        List<Common.DramaCat> cats = new ArrayList<>();
        // A comma, quotes and other separators, which a joined string would split; the JSON form
        // keeps each name whole.
        for (String name : new String[]{"都市, 爱情", "\"悬疑\"", "a|b;c"}) {
            Common.DramaCat cat = new Common.DramaCat();
            cat.name = name;
            cats.add(cat);
        }
        dm.saveCats(cats);
        assertEquals(names(cats), names(dm.getDefCats()));

        // Unparseable saved text makes getListByString return an empty list, and getDefCats falls
        // back to the ten built-in names.
        SystemUtils.SetSP(RuntimeEnvironment.getApplication(), "cats", "[broken");
        assertEquals(10, dm.getDefCats().size());
    }

    @Test
    public void listErrorsKeepTheSdkCodeWithAnEmptyList() {
        DJXSdk.init(RuntimeEnvironment.getApplication(), "SDK_Setting_5462834.json", null);
        Common.DramaRespone[] got = new Common.DramaRespone[1];
        dm.requestDramaByCategory("都市", 1, 20, r -> got[0] = r);
        settle();
        // A failed list request keeps the SDK's non-987654 code and a non-empty message, with an
        // empty list that is not null.
        assertTrue(got[0].code != 987654);
        assertTrue(got[0].msg.length() > 0);
        assertTrue(got[0].dramas.isEmpty());

        start();
        dm.searchDrama("剑", true, 1, 20, r -> got[0] = r);
        settle();
        assertEquals(987654, got[0].code);
        assertEquals("万古剑尊", got[0].dramas.get(0).getTitle());
    }
}
