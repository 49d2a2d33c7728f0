// Replacement for the drama SDK's detail player settings: the drama to play, where it was opened
// from, and the player settings. Not the maker's code.
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDetailParams {
    public final DJXDrama drama;
    public final int from;
    public final DJXDramaDetailConfig detailConfig;

    private DJXWidgetDetailParams(DJXDrama drama, int from, DJXDramaDetailConfig detailConfig) {
        this.drama = drama;
        this.from = from;
        this.detailConfig = detailConfig;
    }

    public static DJXWidgetDetailParams obtain(DJXDrama drama, int from, DJXDramaDetailConfig detailConfig) {
        return new DJXWidgetDetailParams(drama, from, detailConfig);
    }
}
