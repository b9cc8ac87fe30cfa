/*
 * Gives RecyclerView a linear layout manager that reports it cannot scroll vertically; layout and
 * everything else come unchanged from LinearLayoutManager.
 */
package com.selmetec.youla.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A LinearLayoutManager that never scrolls vertically.
 */
public class NoScrollLayoutManager extends LinearLayoutManager {

    public NoScrollLayoutManager(Context context) {
        super(context);
    }

    public NoScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Only delegates, so the default layout params stay as LinearLayoutManager builds them.
        return super.generateDefaultLayoutParams();
    }

    @Override
    public boolean canScrollVertically() {
        // With false here, RecyclerView ignores vertical drags and flings for any orientation.
        return false;
    }
}
