// Replacement for the drama SDK's widget factory: the draw feed of recommended dramas and the detail
// player of one drama, both the plain stand-in player in DJXPlayerFragment. Not the maker's code.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.params.DJXWidgetDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

public class IDJXWidgetFactory {
    public IDJXWidget createDraw(DJXWidgetDrawParams params) {
        DJXPlayerFragment fragment = new DJXPlayerFragment(null, params.detailConfig);
        return () -> fragment;
    }

    public IDJXWidget createDetail(DJXWidgetDetailParams params) {
        DJXPlayerFragment fragment = new DJXPlayerFragment(params.drama, params.detailConfig);
        return () -> fragment;
    }
}
