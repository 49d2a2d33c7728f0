// Plain stand-in for Umeng analytics' error reports (a statistics service, not rebuilt): it logs.
// Not the maker's code.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void reportError(Context context, String error) {
        Log.i("MobclickAgent", "reportError " + error);
    }
}
