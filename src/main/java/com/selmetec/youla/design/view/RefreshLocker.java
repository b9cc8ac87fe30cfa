/*
 * Gates a SwipeRefreshLayout by how far the finger has travelled. The layout starts disabled.
 * onMove records the first y of a gesture and enables refresh only once y has risen 250 or more
 * above that start. releaseStartPosition clears the start, disables the layout, then re-enables it
 * after 300 ms.
 */
package com.selmetec.youla.design.view;

import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshLocker {

    private final SwipeRefreshLayout refreshLayout;
    private float startY = -1;

    public RefreshLocker(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        this.refreshLayout.setEnabled(false);
    }

    public void onMove(float y) {
        if(startY == -1) {
            startY = y;
        }
        if(refreshLayout != null) {
            // For example, with a start of 100, y 340 gives 240 and stays disabled, while y 350
            // gives 250 and enables. Movement the other way gives a negative difference and
            // disables.
            boolean enabled = (y - startY) >= 250;
            if(refreshLayout.isEnabled() != enabled) {
                refreshLayout.setEnabled(enabled);
            }
        }
    }

    public void redirectTouchEvent(MotionEvent motionEvent) {
        if(refreshLayout != null) {
            // Forces the layout on before forwarding the event, bypassing the 250 threshold.
            if(!refreshLayout.isEnabled()) {
                refreshLayout.setEnabled(true);
                refreshLayout.requestFocus();
            }
            refreshLayout.onTouchEvent(motionEvent);
        }
    }

    public void releaseStartPosition() {
        startY = -1;
        if(refreshLayout != null) {
            refreshLayout.setEnabled(false);
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setEnabled(true);
                }
            }, 300);
        }
    }
}
