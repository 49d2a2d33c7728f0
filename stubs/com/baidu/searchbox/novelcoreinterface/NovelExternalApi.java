// Plain stand-in for the Baidu novel reader's settings: it keeps the night-mode flag. Not the
// maker's code.
package com.baidu.searchbox.novelcoreinterface;

public class NovelExternalApi {
    static boolean nightMode;

    public static void setExternalMediaNightMode(boolean night) {
        nightMode = night;
    }
}
