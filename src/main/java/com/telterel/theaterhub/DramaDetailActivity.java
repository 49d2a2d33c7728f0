/*
 * Builds the drama SDK's detail widget from the static drama and from fields and puts its fragment
 * into fl_root. The widget gets a detail config whose free-episode count and unlock step both come
 * from ADManager. Each unlock the SDK asks for is confirmed at once as an ad unlock, and the end
 * and custom-ad callbacks are left empty. drama must be set before onCreate runs, because
 * drama.csj is read without a null check.
 */
package com.telterel.theaterhub;

import android.os.Bundle;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.bytedance.sdk.djx.params.DJXWidgetDetailParams;

import java.util.Map;

import utils.ADManager;

/**
 * Plays one drama in the drama SDK's detail player. DramaManager.startDramaDetail sets drama and
 * from before starting it.
 */
public class DramaDetailActivity extends BaseActivity {
    public static Common.Drama drama;
    // 2 category list, 3 favourites or history, 4 search
    public static int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drama_detail);

        // The free count is the number of episodes that play without an ad. For example, a freeset
        // of 2 leaves episodes 1 and 2 open and episode 3 locked, which DetailTest checks.
        ADManager adm = ADManager.getInstance(getApplicationContext());
        // Episodes past the free count unlock by the SDK's own ad, getLockset at a time.
        DJXDramaDetailConfig config = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_COMMON, adm.getFreeSet(), new IDJXDramaUnlockListener() {
            @Override
            public void unlockFlowStart(DJXDrama dJXDrama, UnlockCallback unlockCallback, Map<String, ?> extMap) {
                // Confirms for this drama's id, unlocking getLockset episodes per ad; the SDK's
                // unlock flow waits for onConfirm before it continues.
                unlockCallback.onConfirm(new DJXDramaUnlockInfo(dJXDrama.id, adm.getLockset(), DJXDramaUnlockMethod.METHOD_AD, false, null, false));
            }

            @Override
            public void unlockFlowEnd(DJXDrama dJXDrama, UnlockErrorStatus unlockErrorStatus, Map<String, ?> extMap) {
            }

            @Override
            public void showCustomAd(DJXDrama dJXDrama, CustomAdCallback customAdCallback) {
            }
        });
        // drama.csj is the SDK model that Common.Drama keeps, so the detail plays the very object
        // the list returned.
        IDJXWidget widget = DJXSdk.factory().createDetail(DJXWidgetDetailParams.obtain(drama.csj, from, config));
        // replace, not add, so any fragment restored into fl_root on recreation is swapped for the
        // new widget instead of stacking under it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_root, widget.getFragment()).commit();
    }
}
