// Replacement for BRV's PageRefreshLayout: the served SmartRefreshLayout does the work. Not the
// maker's code.
package com.drake.brv;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PageRefreshLayout extends SmartRefreshLayout {
    public PageRefreshLayout(Context context) {
        super(context);
    }

    public PageRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
