// Plain stand-in for the Baidu novel reader (an ad-backed content service, not rebuilt): its view
// is a solid panel with the word 小说. Not the maker's code.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class CPUNovelAd {
    public interface CpuNovelListener {
        void onAdClick();

        void onAdImpression();

        void onReadTime(long readTime);
    }

    private final Context context;

    public CPUNovelAd(Context context, String appId, CPUWebAdRequestParam param, CpuNovelListener listener) {
        this.context = context;
    }

    public View getNovelView() {
        TextView view = new TextView(context);
        view.setText("小说");
        view.setTextSize(28);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF3F6E8C);
        return view;
    }
}
