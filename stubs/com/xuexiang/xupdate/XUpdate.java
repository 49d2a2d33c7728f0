// Replacement for XUpdate (com.xuexiang.xupdate), written from the app's calls: update() asks the
// IUpdateHttpService given at init for the update URL with the global params, reads a plain JSON
// of its own ({"versionCode", "versionName", "updateContent", "downloadUrl"}) and, when the version
// code is above the app's, offers the new version in a dialog whose confirm opens the download URL.
// A network or parse error reaches the failure listener. The other settings are taken as the app
// passes them. Not the maker's code.
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.utils.UpdateUtils;

import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;

public class XUpdate {
    public static final int ERROR_NET_REQUEST = 2000;
    public static final int ERROR_PARSE = 2006;

    private static final XUpdate instance = new XUpdate();

    final Map<String, Object> params = new TreeMap<>();
    OnUpdateFailureListener failureListener;
    IUpdateHttpService httpService;

    public static XUpdate get() {
        return instance;
    }

    /**
     * This setter and the next four ignore their argument in this stub, while XUpdate applies them
     * to its update checks.
     */
    public XUpdate debug(boolean debug) {
        return this;
    }

    public XUpdate isWifiOnly(boolean wifiOnly) {
        return this;
    }

    public XUpdate isGet(boolean get) {
        return this;
    }

    public XUpdate isAutoMode(boolean autoMode) {
        return this;
    }

    public XUpdate supportSilentInstall(boolean silent) {
        return this;
    }

    public XUpdate param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        failureListener = listener;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService service) {
        httpService = service;
        return this;
    }

    /**
     * Does nothing in this stub, unlike XUpdate, whose init registers the application it needs
     * before any update.
     */
    public void init(Application application) {
    }

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String url;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder supportBackgroundUpdate(boolean background) {
            return this;
        }

        public void update() {
            Handler main = new Handler(Looper.getMainLooper());
            // Always asks with asyncGet, whatever isGet was given, while XUpdate uses asyncPost
            // when isGet is false.
            instance.httpService.asyncGet(url, instance.params, new IUpdateHttpService.Callback() {
                @Override
                public void onSuccess(String result) {
                    main.post(() -> check(result));
                }

                @Override
                public void onError(Throwable error) {
                    main.post(() -> fail(ERROR_NET_REQUEST, String.valueOf(error.getMessage())));
                }
            });
        }

        private void check(String result) {
            JSONObject json;
            int versionCode;
            try {
                json = new JSONObject(result);
                versionCode = json.getInt("versionCode");
            } catch (Exception e) {
                fail(ERROR_PARSE, "update json unreadable: " + e.getMessage());
                return;
            }
            if (versionCode <= UpdateUtils.getVersionCode(context)) {
                return;
            }
            String download = json.optString("downloadUrl");
            new AlertDialog.Builder(context)
                    .setTitle("发现新版本 " + json.optString("versionName"))
                    .setMessage(json.optString("updateContent"))
                    .setPositiveButton("立即更新", (dialog, which) ->
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(download))))
                    .setNegativeButton("以后再说", null)
                    .show();
        }

        private void fail(int code, String msg) {
            if (instance.failureListener != null) {
                instance.failureListener.onFailure(code, msg);
            }
        }
    }
}
