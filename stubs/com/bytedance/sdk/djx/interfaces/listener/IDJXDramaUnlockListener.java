// Replacement for the drama SDK's unlock listener, with the calls the app overrides. Not the maker's
// code.
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.Map;

public interface IDJXDramaUnlockListener {
    interface UnlockCallback {
        void onConfirm(DJXDramaUnlockInfo info);
    }

    interface CustomAdCallback {
        void onShow(String msg);

        void onRewardVerify(DJXRewardAdResult result);
    }

    enum UnlockErrorStatus {
        SUCCESS,
        AD_NOT_FILLED,
        REWARD_NOT_VERIFIED
    }

    void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, ?> extMap);

    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus status, Map<String, ?> extMap);

    void showCustomAd(DJXDrama drama, CustomAdCallback callback);
}
