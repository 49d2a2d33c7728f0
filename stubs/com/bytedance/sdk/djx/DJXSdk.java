// Replacement for the drama SDK's entry point (com.bytedance.sdk.djx), written from the app's calls:
// init reads the settings file from the app's assets, start checks it, and service() answers from
// the catalogue in catalogue.json beside this file. Not the maker's code.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class DJXSdk {
    public interface StartListener {
        void onStartComplete(boolean success, String msg);
    }

    static Context context;
    static String settingFile;
    static boolean started;
    static CatalogueService catalogue;
    static IDJXService service;

    public static void init(Context ctx, String setting, DJXSdkConfig config) {
        context = ctx.getApplicationContext();
        settingFile = setting;
        catalogue = new CatalogueService(context);
        service = catalogue;
    }

    public static void start(StartListener listener) {
        String msg = null;
        try (InputStream in = context.getAssets().open(settingFile)) {
            new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            started = true;
        } catch (Exception e) {
            started = false;
            msg = "setting file " + settingFile + ": " + e.getMessage();
        }
        boolean success = started;
        String message = msg;
        post(() -> listener.onStartComplete(success, message));
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDJXService service() {
        return service;
    }

    public static IDJXWidgetFactory factory() {
        return new IDJXWidgetFactory();
    }

    // Answers that stand for the server's come on the main thread after the call returns.
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
