/*
 * Extends YBehavior so the app bar opens when the finger is lifted while the bar is still mostly
 * visible and the last pre-scroll dy was not positive, or when the watched list shows its first
 * item fully while moving toward it. Each app bar change refreshes the cached bar and its scroll
 * range, and once attaches a scroll listener to the list found inside the child. Touch events
 * toggle allowExpand, which gates every expansion.
 */
package com.selmetec.youla.views.behaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.views.loadingRecyclerView.LRV;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Expands the user profile app bar when the observed list is scrolled back to its top.
 */
public class UserProfileToolbarBehavior extends YBehavior {

    private LinearLayoutManager rvLayoutManager;
    /**
     * False while a finger moves and true from ACTION_UP on, so expansion is blocked during a drag
     * and allowed once the finger is lifted.
     */
    private boolean allowExpand = false;
    private boolean isPositive;
    private int appBarTotalScroll;
    private float appBarSnapValue;
    private AppBarLayout appBarLayout = null;
    private LRV observedLrv = null;

    public UserProfileToolbarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View recyclerView, View dependency) {
        if (dependency instanceof AppBarLayout) {
            initAppBarLayout(dependency);
            initObservedRv(recyclerView);
        }
        return super.onDependentViewChanged(parent, recyclerView, dependency);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                allowExpand = false;
                break;
            }

            case MotionEvent.ACTION_UP: {
                allowExpand = true;
                forceSnapIfNeeded();
                break;
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        // A separate flag from YBehavior's private one of the same name; forceSnapIfNeeded reads
        // it.
        isPositive = dy > 0;
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
    }

    private void forceSnapIfNeeded() {
        if (appBarLayout == null) return;
        //Apply rv snapping only if appBarLayout is not closed and not hidden enough and action is not
        // scrolling down
        if ((appBarTotalScroll + appBarLayout.getY()) > appBarSnapValue && !isPositive) {
            expandAppBar();
        }
    }

    private void initAppBarLayout(View dependency) {
        appBarLayout = (AppBarLayout) dependency;
        appBarTotalScroll = appBarLayout.getTotalScrollRange();
        // Integer division before widening to float, so a range of 100 gives 16, not 16.67.
        appBarSnapValue = appBarTotalScroll / 6;
    }

    private void initObservedRv(View child) {
        // The listener is attached once; if no R.id.recyclerView view is found, the lookup is
        // retried on the next app bar change.
        if (observedLrv == null) {
            observedLrv = child.findViewById(R.id.recyclerView);
            if (observedLrv == null) return;
            observedLrv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    //Lazy init of rvLayoutManager, because we needed it only in this place
                    if (rvLayoutManager == null)
                        rvLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (rvLayoutManager == null) return;
                    // First item fully visible with negative dy means the list has reached its top
                    // while still moving toward it.
                    if (rvLayoutManager.findFirstCompletelyVisibleItemPosition() == 0 && dy < 0) {
                        expandAppBar();
                    }
                }
            });
        }
    }

    public void expandAppBar() {
        if (appBarLayout != null && allowExpand) {
            appBarLayout.setExpanded(true);
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes) {
        // Accepts every nested scroll, unlike YBehavior, which accepts only LRV children.
        return true;
    }
}
