// Plain stand-in for the ads SDK (com.bytedance.sdk.openadsdk), an ad service that is not rebuilt:
// it starts at once and has no ad to fill, unless a test's own call to setFillForTest says
// otherwise. Not the maker's code.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    static boolean fill;

    public static void setFillForTest(boolean fillAds) {
        fill = fillAds;
    }

    public static void init(Context ctx, TTAdConfig config) {
    }

    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(callback::success);
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    public static class TTAdManager {
        public TTAdNative createAdNative(Activity activity) {
            return new TTAdNative();
        }
    }
}
