// Plain stand-in for Umeng analytics (a statistics service, not rebuilt): it logs. Not the maker's
// code.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static void preInit(Context context, String appKey, String channel) {
        Log.i("UMConfigure", "preInit " + appKey + " channel " + channel);
    }
}
