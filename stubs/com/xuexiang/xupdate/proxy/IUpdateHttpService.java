// Replacement for XUpdate's network hook: the app hands in the GET that update() uses. Not the
// maker's code.
package com.xuexiang.xupdate.proxy;

import java.util.Map;

public interface IUpdateHttpService {
    interface Callback {
        void onSuccess(String result);

        void onError(Throwable error);
    }

    void asyncGet(String url, Map<String, Object> params, Callback callback);
}
