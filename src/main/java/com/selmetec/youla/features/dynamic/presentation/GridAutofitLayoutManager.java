/*
 * Lays out a RecyclerView grid whose column count follows from a fixed column width and the list's
 * current size. The constructors start at one span and mark the count dirty, and setColumnWidth
 * marks it dirty again when the width changes. onLayoutChildren then recomputes the span count
 * from the padded size before handing layout to GridLayoutManager.
 */
package com.selmetec.youla.features.dynamic.presentation;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridAutofitLayoutManager extends GridLayoutManager {
    private int columnWidth;
    private boolean spanCountDirty;
    /**
     * Width and height at the last recompute; a layout pass with a different size triggers a new
     * one.
     */
    private int lastWidth;
    private int lastHeight;

    public GridAutofitLayoutManager(Context context, int columnWidth) {
        super(context, 1);
        spanCountDirty = true;
        setColumnWidth(columnWidth);
    }

    public GridAutofitLayoutManager(Context context, int columnWidth, int orientation, boolean reverseLayout) {
        super(context, 1, orientation, reverseLayout);
        spanCountDirty = true;
        setColumnWidth(columnWidth);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Spans are recomputed only after the column width or the size has changed. Later layout
        // passes reuse the stored count.
        int width = getWidth();
        int height = getHeight();
        if ((spanCountDirty || width != lastWidth || height != lastHeight) && columnWidth > 0) {
            int availableSpace;
            int padding;
            if (getOrientation() == LinearLayoutManager.VERTICAL) {
                availableSpace = getWidth() - getPaddingRight();
                padding = getPaddingLeft();
            } else {
                availableSpace = getHeight() - getPaddingTop();
                padding = getPaddingBottom();
            }
            // Content length divided by the column width, rounded down, and never below one. Width
            // 1080 with 16 padding on each side and columnWidth 300 gives 1048 / 300 = 3 spans; a
            // width of 0 gives 0, which is raised to 1.
            int spanCount = Math.max(1, (availableSpace - padding) / columnWidth);
            setSpanCount(spanCount);
            spanCountDirty = false;
            lastWidth = width;
            lastHeight = height;
        }
        super.onLayoutChildren(recycler, state);
    }

    public void setColumnWidth(int newColumnWidth) {
        // Zero, negative and unchanged widths are ignored, so they never cause a recompute.
        if (newColumnWidth > 0 && newColumnWidth != columnWidth) {
            columnWidth = newColumnWidth;
            spanCountDirty = true;
        }
    }
}
