/*
 * Runs app-wide setup once when the process starts, before any activity. It records the first-use
 * flag and pre-initializes the analytics SDK with the install channel. It registers the default
 * header and footer factories used by each SmartRefreshLayout. It sets the shared empty, error and
 * loading layouts that StateLayout's showEmpty, showError and showLoading display, then configures
 * the update checker.
 */
package com.telterel.theaterhub;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.drake.statelayout.StateConfig;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.umeng.commonsdk.UMConfigure;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.utils.UpdateUtils;

import utils.SystemUtils;

import xupdateu.OKHttpUpdateHttpService;

public class MyApp extends Application  {
    @Override
    public void onCreate() {
        super.onCreate();


        //记录是否第一次使用
        SystemUtils.GetAndSetFirst(this, true);

        // Only pre-initialization happens here. The channel string comes from
        // SystemUtils.getAPKChannel.
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", SystemUtils.getAPKChannel(this));

        // 设置Creator创建刷新Header
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Called for each refresh layout that has no header of its own. It builds the
                // header with the application context rather than the context passed in.
                return new MaterialHeader(getApplicationContext());
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator(){
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Same pattern for the footer that shows the load-more state.
                return new ClassicsFooter(getApplicationContext());
            }
        });

        // 设置全局生效的状态布局
        StateConfig.setEmptyLayout(R.layout.lay_empty);
        StateConfig.setErrorLayout(R.layout.lay_error);
        StateConfig.setLoadingLayout(R.layout.lay_loading);

        // Update checks run over any network and send versionCode plus the package name as appKey
        // as parameters of a GET request. Checks are not automatic, and failures go to
        // Common.XupdateFailedCallback.
        XUpdate.get()
                .debug(true) //开启debug
                .isWifiOnly(false)               //不限制只在wifi下检查版本更新
                .isGet(true)                     //使用get请求检查版本
                .isAutoMode(false)               //非自动模式
                .param("versionCode", UpdateUtils.getVersionCode(this))   //设置默认公共请求参数
                .param("appKey", getPackageName())
                .setOnUpdateFailureListener(new Common.XupdateFailedCallback(this,false)) //添加更新异常监听
                .supportSilentInstall(true)     //设置支持静默安装
                .setIUpdateHttpService(new OKHttpUpdateHttpService())           //实现网络请求功能
                .init(this);
    }

}
