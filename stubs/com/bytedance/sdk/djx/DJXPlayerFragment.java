// Plain stand-in for the drama SDK's video player (a renderer is not rebuilt): a fragment built in
// code that names the drama and episode it stands on, with buttons for the next episode, the next
// drama (draw feed only) and favourite. The unlock rules stay in force: episodes above the config's
// free count are locked until an ad reward unlocks them. Not the maker's code.
package com.bytedance.sdk.djx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DJXPlayerFragment extends Fragment {
    final DJXDramaDetailConfig config;
    // null for the draw feed, which plays the recommended dramas one at a time
    final DJXDrama only;
    List<? extends DJXDrama> feed;
    int feedPos;
    DJXDrama drama;
    int episode;
    TextView text;
    Button favor;

    DJXPlayerFragment(DJXDrama only, DJXDramaDetailConfig config) {
        this.only = only;
        this.config = config;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        text = new TextView(getContext());
        text.setTextSize(18);
        root.addView(text);
        root.addView(button("下一集", v -> play(episode + 1)));
        if (only == null) {
            root.addView(button("下一部", v -> {
                if (feed != null && !feed.isEmpty()) {
                    show(feed.get(++feedPos % feed.size()));
                }
            }));
        }
        favor = button("收藏", v -> favor.setText(DJXSdk.catalogue.toggleFavor(drama.id) ? "已收藏" : "收藏"));
        root.addView(favor);
        if (only != null) {
            show(only);
        } else {
            DJXSdk.service().requestAllDramaByRecommend(1, 100, new IDJXService.IDJXDramaCallback() {
                @Override
                public void onSuccess(List<? extends DJXDrama> list, Map<String, Object> map) {
                    feed = list;
                    if (!list.isEmpty()) {
                        show(list.get(0));
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    text.setText(msg);
                }
            });
        }
        return root;
    }

    private Button button(String label, View.OnClickListener listener) {
        Button b = new Button(getContext());
        b.setText(label);
        b.setOnClickListener(listener);
        return b;
    }

    void show(DJXDrama d) {
        drama = d;
        episode = 0;
        favor.setText(DJXSdk.catalogue.isFavor(d.id) ? "已收藏" : "收藏");
        play(Math.max(d.index, 1));
    }

    void play(int ep) {
        if (drama == null || ep > drama.total) {
            return;
        }
        if (config != null && ep > config.freeSet && !DJXSdk.catalogue.isUnlocked(drama.id, ep)) {
            text.setText(String.format("%s / 第%d集 / 共%d集（未解锁）", drama.title, ep, drama.total));
            unlock(drama, ep);
            return;
        }
        episode = ep;
        DJXSdk.catalogue.recordHistory(drama, ep);
        text.setText(String.format("%s / 第%d集 / 共%d集", drama.title, ep, drama.total));
    }

    // The SDK's own ad (MODE_COMMON) never fills in this stand-in, so only the app's rewarded ad
    // (MODE_SPECIFIC) unlocks.
    private void unlock(DJXDrama d, int ep) {
        IDJXDramaUnlockListener listener = config.listener;
        Map<String, Object> ext = new HashMap<>();
        listener.unlockFlowStart(d, info -> {
            if (config.mode != DJXDramaUnlockAdMode.MODE_SPECIFIC) {
                listener.unlockFlowEnd(d, IDJXDramaUnlockListener.UnlockErrorStatus.AD_NOT_FILLED, ext);
                return;
            }
            listener.showCustomAd(d, new IDJXDramaUnlockListener.CustomAdCallback() {
                @Override
                public void onShow(String msg) {
                }

                @Override
                public void onRewardVerify(DJXRewardAdResult result) {
                    if (!result.verified) {
                        listener.unlockFlowEnd(d, IDJXDramaUnlockListener.UnlockErrorStatus.REWARD_NOT_VERIFIED, ext);
                        return;
                    }
                    DJXSdk.catalogue.unlock(info.dramaId, ep, info.lockSet);
                    listener.unlockFlowEnd(d, IDJXDramaUnlockListener.UnlockErrorStatus.SUCCESS, ext);
                    if (d == drama) {
                        play(ep);
                    }
                }
            });
        }, ext);
    }
}
