/*
 * Watches a dependency view in a CoordinatorLayout and tells a FilterBaloonsListener when it has
 * fully collapsed or fully reopened. Position updates come through onDependentViewChanged, and
 * touch events mark when a drag is in progress. notifyListenerState compares the dependency's
 * bottom with its last known height and flips the expanded flag, so each edge is reported once.
 */
package com.selmetec.youla.views.behaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.selmetec.youla.views.FilterBaloonsView;

public class CatalogFragmentBehavior extends YBehavior {
    private boolean dragging;
    private int height;
    private int bottom;
    /**
     * Starts true, so the first report can only be onHide.
     */
    private boolean expanded = true;
    public FilterBaloonsView.FilterBaloonsListener listener;

    public CatalogFragmentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(FilterBaloonsView.FilterBaloonsListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        bottom = dependency.getBottom();
        // A zero height, as during layout, keeps the last non-zero value so the reopen check still
        // has a target.
        height = dependency.getHeight() != 0 ? dependency.getHeight() : height;

        // While a touch is in progress, reporting waits until ACTION_UP or ACTION_CANCEL.
        if(!dragging){
            notifyListenerState(child);
        }

        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Only LinearLayout children take part in nested scrolling, and other children ignore it.
        return (child instanceof LinearLayout);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {

        // ACTION_DOWN starts a drag, and ACTION_UP or ACTION_CANCEL ends it and reports the final
        // position.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            dragging = true;
        } else
        if(ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL){
            dragging = false;
            notifyListenerState(child);
        }

        return super.onInterceptTouchEvent(parent, child, ev);
    }

    /**
     * With height 120, bottom 0 while expanded calls onHide, and a later bottom of 120 while
     * collapsed calls onShow. Values in between change nothing, and only FrameLayout children
     * report.
     */
    private void notifyListenerState(View child) {
        // check  bottom - y coordinates
        if(expanded){
            if(bottom == 0 && child instanceof FrameLayout){
                if(listener != null) listener.onHide();
                expanded = false;
            }
        } else {
            if(bottom == height && child instanceof FrameLayout){
                if(listener != null) listener.onShow();
                expanded = true;
            }
        }
    }
}
