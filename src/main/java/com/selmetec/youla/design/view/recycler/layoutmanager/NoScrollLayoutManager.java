/*
 * Linear layout manager that never scrolls vertically and scrolls horizontally only after
 * setHorizontalScrollEnabled(true), so a RecyclerView using it lays items out but ignores scroll
 * gestures on the blocked axis.
 */
package com.selmetec.youla.design.view.recycler.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NoScrollLayoutManager extends LinearLayoutManager {

    /**
     * Starts false, so a new instance blocks both axes until the setter enables horizontal
     * scrolling.
     */
    private boolean horizontalScrollEnabled = false;

    public NoScrollLayoutManager(Context context) {
        super(context);
    }

    public NoScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public NoScrollLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
     * RecyclerView reads this through canScrollHorizontally when it handles scrolling.
     */
    public void setHorizontalScrollEnabled(boolean horizontalScrollEnabled) {
        this.horizontalScrollEnabled = horizontalScrollEnabled;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return super.generateDefaultLayoutParams();
    }
}
