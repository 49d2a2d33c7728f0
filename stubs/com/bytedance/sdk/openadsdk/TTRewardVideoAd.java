// Plain stand-in for the ads SDK's rewarded video: showing it plays nothing and runs the listener
// as a watched-to-the-end ad would. Not the maker's code.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

        void onRewardArrived(boolean rewardVerify, int rewardAmount, Bundle rewardBundle);

        void onSkippedVideo();
    }

    RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true, 1, "unlock", 0, "");
        listener.onRewardArrived(true, 1, new Bundle());
        listener.onAdClose();
    }
}
