// Replacement for the drama SDK's content server (com.bytedance.sdk.djx): every list is computed
// from catalogue.json and the call's arguments; watch history, favourites and unlocked episodes stay
// on the device. Answers come on the main thread after the call returns. Not the maker's code.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.djx.model.DJXDrama;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Predicate;

class CatalogueService implements IDJXService {
    static final int ERROR_NOT_STARTED = 1001;
    static final int ERROR_NO_KEYWORD = 1002;

    private final List<JSONObject> catalogue = new ArrayList<>();
    private final SharedPreferences prefs;

    CatalogueService(Context ctx) {
        prefs = ctx.getSharedPreferences("djx_user", Context.MODE_PRIVATE);
        try (InputStream in = DJXSdk.class.getResourceAsStream("catalogue.json")) {
            JSONArray dramas = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("dramas");
            for (int i = 0; i < dramas.length(); i++) {
                catalogue.add(dramas.getJSONObject(i));
            }
        } catch (Exception e) {
            throw new IllegalStateException("drama catalogue unreadable", e);
        }
    }

    @Override
    public void requestDramaCategoryList(IDJXDramaCategoryCallback callback) {
        if (!DJXSdk.started) {
            DJXSdk.post(() -> callback.onError(ERROR_NOT_STARTED, "sdk not started"));
            return;
        }
        List<String> cats = new ArrayList<>();
        for (JSONObject d : catalogue) {
            if (!cats.contains(d.optString("type"))) {
                cats.add(d.optString("type"));
            }
        }
        DJXSdk.post(() -> callback.onSuccess(cats));
    }

    @Override
    public void requestAllDramaByRecommend(int page, int size, IDJXDramaCallback callback) {
        answer(select(d -> d.optBoolean("recommend")), page, size, callback);
    }

    @Override
    public void requestAllDrama(int page, int size, boolean b, IDJXDramaCallback callback) {
        answer(select(d -> true), page, size, callback);
    }

    @Override
    public void requestDramaByCategory(String category, int page, int size, IDJXDramaCallback callback) {
        answer(select(d -> d.optString("type").equals(category)), page, size, callback);
    }

    @Override
    public void searchDrama(String keyword, boolean isClearCache, int page, int size, IDJXDramaCallback callback) {
        if (keyword == null || keyword.isEmpty()) {
            DJXSdk.post(() -> callback.onError(ERROR_NO_KEYWORD, "empty keyword"));
            return;
        }
        answer(select(d -> d.optString("title").contains(keyword) || d.optString("desc").contains(keyword)), page, size, callback);
    }

    @Override
    public void getDramaHistory(int page, int size, IDJXDramaCallback callback) {
        answer(byIds(read("history")), page, size, callback);
    }

    @Override
    public void getFavorList(int page, int size, IDJXDramaCallback callback) {
        answer(byIds(read("favor")), page, size, callback);
    }

    // Pages count from 1; a page below 1 is the first page.
    private void answer(List<DJXDrama> all, int page, int size, IDJXDramaCallback callback) {
        if (!DJXSdk.started) {
            DJXSdk.post(() -> callback.onError(ERROR_NOT_STARTED, "sdk not started"));
            return;
        }
        int from = (Math.max(page, 1) - 1) * size;
        List<DJXDrama> list = new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
        DJXSdk.post(() -> callback.onSuccess(list, new HashMap<>()));
    }

    private List<DJXDrama> select(Predicate<JSONObject> filter) {
        List<DJXDrama> list = new ArrayList<>();
        for (JSONObject d : catalogue) {
            if (filter.test(d)) {
                list.add(drama(d));
            }
        }
        return list;
    }

    private List<DJXDrama> byIds(JSONArray ids) {
        List<DJXDrama> list = new ArrayList<>();
        for (int i = 0; i < ids.length(); i++) {
            long id = ids.optLong(i);
            list.addAll(select(d -> d.optLong("id") == id));
        }
        return list;
    }

    private DJXDrama drama(JSONObject d) {
        DJXDrama drama = new DJXDrama();
        drama.id = d.optLong("id");
        drama.title = d.optString("title");
        drama.type = d.optString("type");
        drama.coverImage = d.optString("cover");
        drama.desc = d.optString("desc");
        drama.total = d.optInt("total");
        drama.status = d.optInt("status");
        drama.index = prefs.getInt("index_" + drama.id, 0);
        return drama;
    }

    // Lists of drama ids, latest first.
    private JSONArray read(String key) {
        try {
            return new JSONArray(prefs.getString(key, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private static int indexOf(JSONArray ids, long id) {
        for (int i = 0; i < ids.length(); i++) {
            if (ids.optLong(i) == id) {
                return i;
            }
        }
        return -1;
    }

    private void putFirst(String key, long id) {
        JSONArray ids = read(key);
        JSONArray out = new JSONArray().put(id);
        for (int i = 0; i < ids.length(); i++) {
            if (ids.optLong(i) != id) {
                out.put(ids.optLong(i));
            }
        }
        prefs.edit().putString(key, out.toString()).apply();
    }

    void recordHistory(DJXDrama drama, int episode) {
        drama.index = episode;
        prefs.edit().putInt("index_" + drama.id, episode).apply();
        putFirst("history", drama.id);
    }

    boolean isFavor(long id) {
        return indexOf(read("favor"), id) >= 0;
    }

    boolean toggleFavor(long id) {
        JSONArray ids = read("favor");
        int at = indexOf(ids, id);
        if (at < 0) {
            putFirst("favor", id);
            return true;
        }
        ids.remove(at);
        prefs.edit().putString("favor", ids.toString()).apply();
        return false;
    }

    boolean isUnlocked(long id, int episode) {
        return prefs.getBoolean("unlocked_" + id + "_" + episode, false);
    }

    void unlock(long id, int from, int count) {
        SharedPreferences.Editor edit = prefs.edit();
        for (int i = from; i < from + count; i++) {
            edit.putBoolean("unlocked_" + id + "_" + i, true);
        }
        edit.apply();
    }
}
