/*
 * Keeps the collapsing app bar from staying partly hidden: after the finger lifts, or when a list
 * scrolled upward reaches its first item, the bar is expanded again. onDependentViewChanged caches
 * the AppBarLayout and its scroll range, and hooks a scroll listener to the RecyclerView inside
 * the child. The touch-release flag and the scroll-direction flag decide whether any expansion
 * happens.
 */
package com.selmetec.youla.features.user_profile.presentation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.presentation.lrv.LRV;
import com.selmetec.youla.presentation.lrv.YBehavior;
import com.google.android.material.appbar.AppBarLayout;

public class UserProfileToolbarBehavior extends YBehavior {

    private LinearLayoutManager layoutManager;
    private int totalScrollRange;
    private float expandThreshold;
    /**
     * True from an ACTION_UP until the next ACTION_MOVE; expandAppBar does nothing while it is
     * false, so a drag in progress is never interrupted.
     */
    private boolean touchReleased = false;
    private AppBarLayout appBar = null;
    private boolean scrollingDown;
    private LRV recyclerView = null;

    public UserProfileToolbarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void expandAppBarIfAtTop() {
        // totalScrollRange plus the bar's Y (0 when expanded, down to minus the range when
        // collapsed) is the part still shown. With a range of 600 the threshold is 100, so Y of
        // -450 leaves 150 and expands, while -550 leaves 50 and does not.
        if (appBar != null && totalScrollRange + appBar.getY() > expandThreshold && !scrollingDown) {
            expandAppBar();
        }
    }

    private void updateScrollRange(View child) {
        appBar = (AppBarLayout) child;
        totalScrollRange = appBar.getTotalScrollRange();
        // Integer division happens before the float conversion: a range of 100 gives 16, not
        // 16.67.
        expandThreshold = totalScrollRange / 6;
    }

    private void setupRecyclerView(View child) {
        // The listener is added only once, although dependent-view changes fire repeatedly; if the
        // lookup finds nothing it is tried again on the next change.
        if (recyclerView == null) {
            recyclerView = child.findViewById(R.id.recyclerView);
            if (recyclerView != null) {
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (layoutManager == null) {
                            layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                        }
                        // Covers a fling that reaches the top after release: scrolling upward with
                        // the first item fully visible expands the bar, provided the finger is
                        // already up.
                        if (layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && dy < 0) {
                            expandAppBar();
                        }
                    }
                });
            }
        }
    }


    public void expandAppBar() {
        if (appBar != null && touchReleased) {
            appBar.setExpanded(true);
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof AppBarLayout) {
            updateScrollRange(dependency);
            setupRecyclerView(child);
        }
        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                touchReleased = false;
                break;
            case MotionEvent.ACTION_UP:
                touchReleased = true;
                expandAppBarIfAtTop();
                break;
        }

        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, View child, View directTargetChild, View target, int axes) {
        // Accepts every nested scroll on any axis so that onNestedPreScroll sees each dy.
        return true;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout parent, View child, View target, int dx, int dy, int[] consumed) {
        scrollingDown = dy > 0;
        super.onNestedPreScroll(parent, child, target, dx, dy, consumed);
    }
}
