// Replacement for StateLayout: a FrameLayout that shows either its content child or one of the
// state layouts set in StateConfig, each inflated once. The tags are kept on the state view shown.
// Not the maker's code.
package com.drake.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class StateLayout extends FrameLayout {
    private View content;
    private final SparseArray<View> states = new SparseArray<>();

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    public void showContent(Object tag) {
        show(content, tag);
    }

    public void showEmpty(Object tag) {
        show(state(StateConfig.emptyLayout), tag);
    }

    public void showError(Object tag) {
        show(state(StateConfig.errorLayout), tag);
    }

    // silent: keep what is shown; refresh has no callback to run here.
    public void showLoading(Object tag, boolean silent, boolean refresh) {
        if (!silent) {
            show(state(StateConfig.loadingLayout), tag);
        }
    }

    private View state(int layout) {
        View view = states.get(layout);
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(layout, this, false);
            states.put(layout, view);
            addView(view);
        }
        return view;
    }

    private void show(View shown, Object tag) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(getChildAt(i) == shown ? VISIBLE : GONE);
        }
        if (shown != null) {
            shown.setTag(tag);
        }
    }
}
