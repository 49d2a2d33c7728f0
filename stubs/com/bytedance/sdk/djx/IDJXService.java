// Replacement for the drama SDK's content service interface, with the calls the app makes. Not the
// maker's code.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.List;
import java.util.Map;

public interface IDJXService {
    interface IDJXDramaCategoryCallback {
        void onError(int code, String msg);

        void onSuccess(List<String> list);
    }

    interface IDJXDramaCallback {
        void onSuccess(List<? extends DJXDrama> list, Map<String, Object> map);

        void onError(int code, String msg);
    }

    void requestDramaCategoryList(IDJXDramaCategoryCallback callback);

    void requestAllDramaByRecommend(int page, int size, IDJXDramaCallback callback);

    void requestAllDrama(int page, int size, boolean b, IDJXDramaCallback callback);

    void requestDramaByCategory(String category, int page, int size, IDJXDramaCallback callback);

    void searchDrama(String keyword, boolean isClearCache, int page, int size, IDJXDramaCallback callback);

    void getDramaHistory(int page, int size, IDJXDramaCallback callback);

    void getFavorList(int page, int size, IDJXDramaCallback callback);
}
