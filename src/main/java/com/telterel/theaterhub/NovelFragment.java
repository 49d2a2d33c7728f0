/*
 * Fills the novel page with an embedded reader view provided by the CPUNovelAd SDK. Once the view
 * exists, it builds request parameters with a per-user id and a sub-channel, then creates a
 * CPUNovelAd whose listener only logs clicks, impressions and reading time. The view it returns is
 * added to R.id.fl_root.
 */
package com.telterel.theaterhub;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.CPUNovelAd;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.searchbox.novelcoreinterface.NovelExternalApi;

import utils.SystemUtils;

//小说fragment
public class NovelFragment extends Fragment {
    CPUNovelAd cpuNovelAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_novel, container, false);

        return root;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The user id passed to the SDK comes from SystemUtils.getBaiDuUserID for this context.
        String bdUserId = SystemUtils.getBaiDuUserID(getContext());
        CPUWebAdRequestParam requestParameters = new CPUWebAdRequestParam.Builder().setCustomUserId(bdUserId).setSubChannelId("YOUR_SUB_CHANNEL_ID").build();
        // 创建CpuNovelAd对象
        cpuNovelAd = new CPUNovelAd(getActivity(), "YOUR_BAIDU_APP_ID", requestParameters, new CPUNovelAd.CpuNovelListener() {

            @Override
            public void onAdClick() {
                Log.e("HSKK", "onAdClick: " );
            }
            @Override
            public void onAdImpression() {
                Log.e("HSKK", "onAdImpression: " );
            }

            @Override
            public void onReadTime(long readTime) {
                // 此方法回调读书时长信息
                Log.e("HSKK", "onReadTime:  = " + readTime);
            }
        });

        // 创建接入页面的View
        View adView = cpuNovelAd.getNovelView();
        // When getNovelView returns null, the page stays empty and the day-mode theme is not
        // applied.
        if (adView != null) {
            ViewGroup group = view.findViewById(R.id.fl_root);
            group.addView(adView);

            // 接入页面使用白天模式主题
            NovelExternalApi.setExternalMediaNightMode(false);
        }
    }

}
