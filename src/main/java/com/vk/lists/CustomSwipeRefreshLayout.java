/*
 * Keeps pull-to-refresh from stealing horizontal swipes. ACTION_DOWN records the start X and
 * clears the drag flag. On ACTION_MOVE, once horizontal travel passes the touch slop, the flag
 * latches and the method returns false for the rest of that gesture without calling the parent.
 * All other events, and moves still within the slop, go to the parent's normal interception.
 */
package com.vk.lists;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.vk.common.presentation.base.view.swiperefreshlayout.SwipeDrawableRefreshLayout;

/**
 * SwipeRefreshLayout, который не перехватывает горизонтальные жесты,
 * если смещение по X превысило touch slop.
 */
public class CustomSwipeRefreshLayout extends SwipeDrawableRefreshLayout {
    /**
     * X of the last ACTION_DOWN, the point horizontal travel is measured from.
     */
    private float touchDownX;
    private int touchSlop;
    /**
     * Set once the slop is crossed and reset only on ACTION_DOWN.
     */
    private boolean isDragging;

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchDownX = ev.getX();
                isDragging = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final float xDiff = Math.abs(ev.getX() - touchDownX);
                // Only X is checked: with slop 8 and down at 100, a move to 109 gives 9 > 8 and
                // releases the gesture, even if it moved farther vertically.
                if (isDragging || xDiff > touchSlop) {
                    // horizontal drag: leave the gesture to the children
                    isDragging = true;
                    return false;
                }
                break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
