/*
 * A LinearLayoutManager that blocks vertical scrolling outright and allows horizontal scrolling
 * only after setHorizontalScrollEnabled(true). RecyclerView asks canScrollVertically and
 * canScrollHorizontally before handling drags and scroll requests, so these two overrides decide
 * which axis can move, while layout itself stays with LinearLayoutManager.
 */
package com.selmetec.youla.adapters;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NoScrollLayoutManager extends LinearLayoutManager {
    /**
     * Starts false, so a new manager does not scroll on either axis until this is enabled.
     */
    private boolean horizontalScrollEnabled = false;

    public NoScrollLayoutManager(Context context) {
        super(context);
    }

    public NoScrollLayoutManager(Context context,
            int orientation,
            boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public NoScrollLayoutManager(Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return horizontalScrollEnabled;
    }

    /**
     * Only flips the flag, which is read on the next canScrollHorizontally query; no relayout is
     * requested here.
     */
    public void setHorizontalScrollEnabled(boolean scrollEnabled) {
        this.horizontalScrollEnabled = scrollEnabled;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return super.generateDefaultLayoutParams();
    }
}
