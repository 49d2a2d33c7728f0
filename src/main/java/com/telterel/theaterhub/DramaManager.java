/*
 * Wraps the DJX short-drama SDK behind one shared instance: init starts the SDK and reports the
 * outcome through InitCallBack, and each request method forwards paging arguments to
 * DJXSdk.service(). Each returned DJXDrama is copied into a Common.Drama, and the caller always
 * receives a Common.DramaRespone: code 987654 on success, or the SDK's error code and message on
 * failure. Category names from the SDK are kept in shared preferences under "cats", so getDefCats
 * can serve them, or a built-in list, when the category request fails. getCSJDrawDrama builds a
 * draw-feed widget whose unlock listener confirms ad-based unlocks and can load and show a
 * rewarded video whose result goes back to the SDK. The request and factory calls go through
 * DJXSdk, so they depend on init having started it, which isInit reports.
 */
package com.telterel.theaterhub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXSdkConfig;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import utils.ADManager;
import utils.LogUtils;
import utils.StringUtils;
import utils.SystemUtils;

public class DramaManager {
    /**
     * Single shared instance, created lazily by getInst.
     */
    static private DramaManager m_mgr = null;
    static public DramaManager getInst(Context ctx)
    {
        // Only the context from the first call is stored; later calls return the same instance and
        // ignore their ctx argument.
        if(m_mgr == null)
        {
            m_mgr = new DramaManager();
            m_mgr.m_ctx = ctx;
        }
        return m_mgr;
    }

    /**
     * Context used for SDK init, shared preferences, toasts and ADManager lookups; set once in
     * getInst and never replaced.
     */
    private Context m_ctx = null;

    /**
     * Receives the outcome of init, delivered from the SDK's start listener once start completes.
     */
    public interface InitCallBack
    {
        void onSuccess();
        void onFail(int code,String msg);
    }

    /**
     * Initializes the SDK with the application context and the JSON settings asset, then starts
     * it; cb gets onSuccess, or onFail with code -1 and the SDK's message.
     */
    public void init(InitCallBack cb)
    {
        DJXSdkConfig config = new DJXSdkConfig.Builder()
                .build();

        config.setDebug(true);
        DJXSdk.init(m_ctx.getApplicationContext(), "SDK_Setting_5462834.json", config);

        DJXSdk.start(new DJXSdk.StartListener() {
            @Override
            public void onStartComplete(boolean success, String msg) {
                if(success)
                    cb.onSuccess();
                else
                {
                    cb.onFail(-1,msg);
                    LogUtils.loge(String.format("穿山甲短剧SDK初始化失败， msg = %s",msg));
                }
            }
        });
    }

    /**
     * True once the SDK start has succeeded; every service call in this class depends on that.
     */
    public boolean isInit()
    {
        return DJXSdk.isStartSuccess();
    }

    /**
     * Fetches category names. On success each name becomes a DramaCat, the list is persisted with
     * saveCats and the code is 987654. On error the response carries the SDK's code and message
     * but still lists categories from getDefCats, so callers always have categories to show.
     */
    public void requestDramaCategoryList(Common.CategoryCallback callback)
    {
        DJXSdk.service().requestDramaCategoryList(new IDJXService.IDJXDramaCategoryCallback() {
            @Override
            public void onError(int code, String msg) {
                Common.CategoryRespone respone = new Common.CategoryRespone();
                respone.code = code;
                respone.msg = msg;
                respone.cats = getDefCats();
                callback.onResult(respone);
            }

            @Override
            public void onSuccess(List<String> list) {
                Common.CategoryRespone respone = new Common.CategoryRespone();
                // Same success code set by every request method here; FavorFragment compares
                // against exactly this value.
                respone.code = 987654;
                respone.cats = new ArrayList<>();
                for(String name:list)
                {
                    Common.DramaCat cat = new Common.DramaCat();
                    cat.name = name;
                    respone.cats.add(cat);
                }
                saveCats(respone.cats);
                callback.onResult(respone);
            }
        });
    }

    /**
     * Requests one page of recommended dramas. Success converts each DJXDrama through
     * Common.Drama.copyof. An error still delivers an empty, non-null dramas list, so callers can
     * read its size without a null check.
     */
    public void requestDramaByRecommend(int page, int size, Common.DramaCallback callback)
    {
        DJXSdk.service().requestAllDramaByRecommend(page, size, new IDJXService.IDJXDramaCallback() {
            @Override
            public void onSuccess(List<? extends DJXDrama> list, Map<String, Object> map) {
                Common.DramaRespone respone = new Common.DramaRespone();
                respone.code = 987654;
                respone.dramas = new ArrayList<>();
                for(DJXDrama drama:list) {
                    Common.Drama dr = new Common.Drama();
                    dr.copyof(drama);
                    respone.dramas.add(dr);
                }
                callback.onResult(respone);
            }

            @Override
            public void onError(int i, String s) {

                Common.DramaRespone respone = new Common.DramaRespone();
                respone.code = i;
                respone.msg = s;
                respone.dramas = new ArrayList<>();
                callback.onResult(respone);
            }
        });
    }

    /**
     * Same conversion and error handling as requestDramaByRecommend, over the full catalog; the
     * boolean goes unchanged to the SDK's requestAllDrama.
     */
    public void requestAllDrama(int page, int size, boolean b, Common.DramaCallback callback)
    {
        DJXSdk.service().requestAllDrama(page, size, b, new IDJXService.IDJXDramaCallback() {
            @Override
            public void onSuccess(List<? extends DJXDrama> list, Map<String, Object> map) {
                Common.DramaRespone respone = new Common.DramaRespone();
                respone.code = 987654;
                respone.dramas = new ArrayList<>();
                for(DJXDrama drama:list) {
                    Common.Drama dr = new Common.Drama();
                    dr.copyof(drama);
                    respone.dramas.add(dr);
                }
                callback.onResult(respone);
            }

            @Override
            public void onError(int i, String s) {

                Common.DramaRespone respone = new Common.DramaRespone();
                respone.code = i;
                respone.msg = s;
                respone.dramas = new ArrayList<>();
                callback.onResult(respone);
            }
        });
    }

    /**
     * Pages dramas in one category name, such as one returned by requestDramaCategoryList or
     * getDefCats; results are wrapped the same way.
     */
    public void requestDramaByCategory(String category, int page, int size, Common.DramaCallback callback)
    {
        DJXSdk.service().requestDramaByCategory(category, page, size, new IDJXService.IDJXDramaCallback() {
            @Override
            public void onSuccess(List<? extends DJXDrama> list, Map<String, Object> map) {
                Common.DramaRespone respone = new Common.DramaRespone();
                respone.code = 987654;
                respone.dramas = new ArrayList<>();
                for(DJXDrama drama:list) {
                    Common.Drama dr = new Common.Drama();
                    dr.copyof(drama);
                    respone.dramas.add(dr);
                }
                callback.onResult(respone);
            }

            @Override
            public void onError(int i, String s) {
                Common.DramaRespone respone = new Common.DramaRespone();
                respone.code = i;
                respone.msg = s;
                respone.dramas = new ArrayList<>();
                callback.onResult(respone);
            }
        });
    }

    /**
     * Keyword search; isClearCache and the paging values pass straight to the SDK, and the result
     * is wrapped like the other requests.
     */
    public void searchDrama(String keyword, boolean isClearCache, int page, int size, Common.DramaCallback callback)
    {
        DJXSdk.service().searchDrama(keyword, isClearCache, page, size, new IDJXService.IDJXDramaCallback() {
            @Override
            public void onSuccess(List<? extends DJXDrama> list, Map<String, Object> map) {
                Common.DramaRespone respone = new Common.DramaRespone();
                respone.code = 987654;
                respone.dramas = new ArrayList<>();
                for(DJXDrama drama:list) {
                    Common.Drama dr = new Common.Drama();
                    dr.copyof(drama);
                    respone.dramas.add(dr);
                }
                callback.onResult(respone);
            }

            @Override
            public void onError(int i, String s) {
                Common.DramaRespone respone = new Common.DramaRespone();
                respone.code = i;
                respone.msg = s;
                respone.dramas = new ArrayList<>();
                callback.onResult(respone);
            }
        });
    }

    /**
     * Package-private history request. It wraps results the same way and returns an empty list on
     * error.
     */
    void getDramaHistory(int page, int size, Common.DramaCallback callback)
    {
        DJXSdk.service().getDramaHistory(page, size, new IDJXService.IDJXDramaCallback() {
            @Override
            public void onSuccess(List<? extends DJXDrama> list, Map<String, Object> map) {
                Common.DramaRespone respone = new Common.DramaRespone();
                respone.code = 987654;
                respone.dramas = new ArrayList<>();
                for(DJXDrama drama:list) {
                    Common.Drama dr = new Common.Drama();
                    dr.copyof(drama);
                    respone.dramas.add(dr);
                }
                callback.onResult(respone);
            }

            @Override
            public void onError(int i, String s) {
                Common.DramaRespone respone = new Common.DramaRespone();
                respone.code = i;
                respone.msg = s;
                respone.dramas = new ArrayList<>();
                callback.onResult(respone);
            }
        });
    }

    /**
     * Favorites request used by FavorFragment. On error, dramas is empty and code is the SDK's
     * code. FavorFragment treats any code other than 987654 as failure.
     */
    void getFavorList(int page, int size, Common.DramaCallback callback)
    {
        DJXSdk.service().getFavorList(page, size, new IDJXService.IDJXDramaCallback() {
            @Override
            public void onSuccess(List<? extends DJXDrama> list, Map<String, Object> map) {
                Common.DramaRespone respone = new Common.DramaRespone();
                respone.code = 987654;
                respone.dramas = new ArrayList<>();
                for(DJXDrama drama:list) {
                    Common.Drama dr = new Common.Drama();
                    dr.copyof(drama);
                    respone.dramas.add(dr);
                }
                callback.onResult(respone);
            }

            @Override
            public void onError(int i, String s) {
                Common.DramaRespone respone = new Common.DramaRespone();
                respone.code = i;
                respone.msg = s;
                respone.dramas = new ArrayList<>();
                callback.onResult(respone);
            }
        });
    }

    /**
     * Hands the drama and origin to DramaDetailActivity through its static fields, not intent
     * extras, so they are set before startActivity. A later call overwrites them.
     */
    public void startDramaDetail(Context ctx, Common.Drama drama, int from) {
        Intent intent = new Intent(ctx, DramaDetailActivity.class);
        DramaDetailActivity.drama = drama;
        DramaDetailActivity.from = from;
        ctx.startActivity(intent);
    }

    /**
     * Returns category names parsed from the "cats" preference. It falls back to the fixed list of
     * ten names when nothing is saved. For example, before any successful category request the
     * preference is empty, so the ten defaults come back in their listed order.
     */
    public ArrayList<Common.DramaCat> getDefCats() {
        String[] defCatNames = new String[]{"都市","悬疑","现言","古言","玄幻","热血","历史","动作","其他剧情","喜剧"};
        ArrayList<Common.DramaCat> cats = new ArrayList<>();
        String catnames = SystemUtils.GetSP(m_ctx,"cats","");
        if(!TextUtils.isEmpty(catnames))
        {
            ArrayList<String> catn = StringUtils.getListByString(catnames);
            for(int i=0;i<catn.size();i++)
            {
                Common.DramaCat cat = new Common.DramaCat();
                cat.name = catn.get(i);
                cats.add(cat);
            }
        }
        // Also covers a stored string that parses to no entries, so the result is never empty.
        if(cats.isEmpty())
        {
            for(int i=0;i<defCatNames.length;i++)
            {
                Common.DramaCat cat = new Common.DramaCat();
                cat.name = defCatNames[i];
                cats.add(cat);
            }
        }
        return cats;
    }

    /**
     * Serializes the category names with StringUtils.genStringList and stores them under "cats",
     * the same key getDefCats reads back with StringUtils.getListByString.
     */
    public void saveCats(List<Common.DramaCat> cats)
    {
        ArrayList<String> catnames = new ArrayList<>();
        for(Common.DramaCat cat:cats)
        {
            catnames.add(cat.name);
        }
        String s = StringUtils.genStringList(catnames);
        SystemUtils.SetSP(m_ctx,"cats",s);

    }
    /**
     * Holds the most recently loaded rewarded video. It is shared by all unlock requests, so each
     * new load replaces the previous reference.
     */
    TTRewardVideoAd mTTRewardVideoAd;
    /**
     * Builds a draw-feed widget for the given type. Only type 0 gets an SDK view assigned to csj;
     * any other type returns the widget exactly as its constructor left it.
     */
    public Common.DrawDramaWidget getCSJDrawDrama(int type, Activity activity){
        Common.DrawDramaWidget drama = new Common.DrawDramaWidget(type);
        if(type == 0)
        {
            DJXDramaUnlockAdMode adMode = DJXDramaUnlockAdMode.MODE_COMMON;

            // 根据配置选择解锁广告模式
            boolean useCustom = ADManager.getInstance(m_ctx).useCustom();
            if (useCustom) {
                adMode = DJXDramaUnlockAdMode.MODE_SPECIFIC;
            }

            // ADManager supplies getFreeSet as the second argument of obtain, and getLockset as
            // the second DJXDramaUnlockInfo argument in the listener below.
            DJXDramaDetailConfig detailConfig = DJXDramaDetailConfig.obtain(adMode, ADManager.getInstance(m_ctx).getFreeSet(), new IDJXDramaUnlockListener() {
                @Override
                public void unlockFlowStart(DJXDrama dJXDrama, UnlockCallback unlockCallback, Map<String, ?> extMap) {
                    // 解锁流程开始，直接以广告方式确认解锁
                    unlockCallback.onConfirm(new DJXDramaUnlockInfo(dJXDrama.id,ADManager.getInstance(m_ctx).getLockset(),DJXDramaUnlockMethod.METHOD_AD,false,null,false));
                }

                // Nothing is done when the flow ends, whatever the error status.
                @Override
                public void unlockFlowEnd(DJXDrama dJXDrama, UnlockErrorStatus unlockErrorStatus, Map<String, ?> extMap) {
                    // 解锁流程完成
                }

                // Called by the SDK when an ad must be played here. It creates a TTAdNative for
                // the given activity, requests a rewarded video for the fixed code id in
                // orientation 1, and reports show and reward events through customAdCallback.
                @Override
                public void showCustomAd(DJXDrama dJXDrama, CustomAdCallback customAdCallback) {
                    // 1.创建TTAdNative
                    TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
                    // 2.创建AdSlot，设置广告位和相关信息
                    AdSlot adSlot  = new AdSlot.Builder()
                            //广告位ID
                            .setCodeId("102717137")
                            .setOrientation(1)
                            .setMediationAdSlot(new MediationAdSlot.Builder().build())
                            .build();

                    // 穿山甲激励视频广告回调的监听
                    TTRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

                        // The only place where the SDK is told that the ad appeared.
                        @Override
                        public void onAdShow() {
                            customAdCallback.onShow("成功展示");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                        }

                        @Override
                        public void onAdClose() {
                        }

                        @Override
                        public void onVideoComplete() {
                        }

                        // A playback error only shows a toast; customAdCallback receives no reward
                        // result on this path.
                        @Override
                        public void onVideoError() {
                            Toast.makeText(m_ctx,"广告播放失败，请重新点击观看激励视频",Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                        }

                        // rewardVerify is forwarded as received, so a reward that fails
                        // verification reaches the SDK as false.
                        @Override
                        public void onRewardArrived( boolean rewardVerify, int rewardAmount, Bundle rewardBundle) {
                            // 将奖励结果回传给短剧SDK
                            customAdCallback.onRewardVerify(new DJXRewardAdResult(rewardVerify, null));
                        }

                        @Override
                        public void onSkippedVideo() {
                        }
                    };

                    // 3.请求广告
                    adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                        // A load failure only shows a toast asking the user to tap again;
                        // customAdCallback is not called.
                        @Override
                        public void onError(int code, String msg) {
                            Toast.makeText(m_ctx,"广告加载失败，请重新点击观看激励视频",Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onRewardVideoCached() {
                        }

                        // Attaches the interaction listener as soon as the ad loads; showing it
                        // waits for the cached callback below.
                        @Override
                        public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
                            mTTRewardVideoAd = rewardVideoAd;
                            mTTRewardVideoAd.setRewardAdInteractionListener(rewardAdInteractionListener);
                        }

                        @Override
                        public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
                            // 缓存完成后展示广告
                            mTTRewardVideoAd = rewardVideoAd;
                            mTTRewardVideoAd.setRewardAdInteractionListener(rewardAdInteractionListener);
                            // Shown in the activity passed to getCSJDrawDrama, not in m_ctx.
                            mTTRewardVideoAd.showRewardVideoAd(activity);
                        }
                    });
                }
            });

            // 创建短剧个性化参数DJXWidgetDrawParams，并设置各项参数
            DJXWidgetDrawParams drawParams = DJXWidgetDrawParams.obtain()
                    .adOffset(0)
                    .drawContentType(1)
                    .drawChannelType(1)
                    .hideClose(true, null)//是否隐藏关闭按钮
                    .hideChannelName(true)//是否隐藏频道名称
                    .detailConfig(detailConfig)//设置短剧详情页参数
                    .progressBarStyle(2);

            // 调用创建短剧视图方法
            drama.csj = DJXSdk.factory().createDraw(drawParams);
        }
        return drama;
    }
}
