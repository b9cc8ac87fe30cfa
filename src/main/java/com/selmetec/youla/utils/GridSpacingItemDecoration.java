/*
 * Adds spacing around the items of a RecyclerView laid out by a GridLayoutManager, so that gaps
 * between columns come out equal. Positions are shifted by headerNum, and the layout manager's
 * span lookup decides each item's column. Items that fill a whole row get no left or right
 * offsets, and items before the first counted position get none at all.
 */
package com.selmetec.youla.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemDecoration implementation that applies an even amount of spacing around each item
 * within a {@link GridLayoutManager}.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount; // количество столбцов
    private int spacing; // отступ
    private boolean includeEdge; // нужно ли добавлять отступы с краев
    private int headerNum; //  количество хедеров в списке

    public GridSpacingItemDecoration(int spanCount,
                                     int spacing,
                                     boolean includeEdge,
                                     int headerNum) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.headerNum = headerNum;
    }

    /**
     * Assumes the parent's layout manager is a GridLayoutManager, since the cast is unchecked.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // учет на хедеры и хвосты(header и footer)
        GridLayoutManager.SpanSizeLookup spanSizeLookup = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup();
        boolean isHeader;
        int adapterPosition = parent.getChildAdapterPosition(view) - headerNum;
        // Any item whose span size equals spanCount counts as a header here, wherever it sits in
        // the list.
        isHeader = spanSizeLookup.getSpanSize(adapterPosition + headerNum) == spanCount;
        // учитываем на headerNum при вычисление позиции)
        int position = adapterPosition;
        if (position >= 0) {
            int column = spanSizeLookup.getSpanIndex(position + headerNum, spanCount);

            if (includeEdge) {
                if(!isHeader) {
                    // For spanCount 3 and spacing 30, the columns get left/right of 30/10, 20/20
                    // and 10/30, so each inner gap is 10+20=30 and both edges are 30.
                    outRect.left = spacing - column * spacing / spanCount;
                    outRect.right = (column + 1) * spacing / spanCount;
                }
                // Only the first spanCount positions after the headers get top spacing, and every
                // item gets bottom spacing.
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                if (!isHeader) {
                    // For spanCount 3 and spacing 30, the columns get left/right of 0/20, 10/10
                    // and 20/0, which gives inner gaps of 30 and no outer edges.
                    outRect.left = column * spacing / spanCount;
                    outRect.right = spacing - (column + 1) * spacing / spanCount;
                }
                // Rows after the first get top spacing only, so there is none above the first row
                // or below the last.
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        } else {
            // Positions below zero are the headerNum leading items, and all four offsets are reset
            // to zero.
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }
}
