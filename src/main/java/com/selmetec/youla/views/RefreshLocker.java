/*
 * Keeps a SwipeRefreshLayout disabled until a drag has moved far enough down, so a refresh starts
 * only after a deliberate pull. onMove tracks the drag from its first reported position,
 * releaseStartPosition ends the drag, and redirectTouchEvent feeds events straight to the layout.
 */
package com.selmetec.youla.views;

import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshLocker {
    private final SwipeRefreshLayout refreshLayout;
    private float startYPosition = -1f;

    public RefreshLocker(SwipeRefreshLayout swipeRefreshLayout) {
        this.refreshLayout = swipeRefreshLayout;
        refreshLayout.setEnabled(false);
    }

    /**
     * The first call after a release records the start position. -1 marks that no start is
     * recorded, so a real start at -1 is treated as unset. Refresh turns on once the pointer is at
     * least 250 below the start: from a start of 100, a move to 350 turns it on and 349 does not.
     */
    public void onMove(float yPosition) {
        if (startYPosition == -1f) {
            startYPosition = yPosition;
        }
        if (refreshLayout != null) {
            boolean newState = yPosition - startYPosition >= 250;
            if (refreshLayout.isEnabled() != newState) {
                refreshLayout.setEnabled(newState);
            }
        }
    }

    public void releaseStartPosition() {
        startYPosition = -1f;
        if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
            // The layout stays disabled for 300 ms after release before it is enabled again.
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setEnabled(true);
                }
            }, 300);
        }
    }

    public void redirectTouchEvent(MotionEvent event) {
        if (refreshLayout != null) {
            // The layout is enabled first, because a disabled layout ignores the events forwarded
            // below.
            if (!refreshLayout.isEnabled()) {
                refreshLayout.setEnabled(true);
                refreshLayout.requestFocus();
            }
            refreshLayout.onTouchEvent(event);
        }
    }
}
