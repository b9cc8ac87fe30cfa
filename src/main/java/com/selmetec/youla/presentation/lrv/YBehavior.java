/*
 * Moves a set of registered views, each wrapped in YDependViewWrapper, so that they follow either
 * the AppBarLayout's Y offset or the nested scroll deltas of an LRV, as chosen by changeMode. A
 * wrapper added through addDependView stays empty until tryFindDependedView finds its view. That
 * search runs on every dependent-view change, looks up the view by id under the root view, and
 * records the view's Y as the initial position once that Y is positive. In APPBAR_CHANGE_MODE,
 * syncDependedViews copies the AppBar's absolute Y to each wrapper. In SCROLL_CHANGE_MODE,
 * onNestedPreScroll shifts views by dy and onInterceptTouchEvent settles them when ACTION_UP
 * arrives.
 */
package com.selmetec.youla.presentation.lrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.selmetec.youla.design.view.YDependViewWrapper;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Двигает зависимые вьюшки вслед за смещением AppBar
 * либо вслед за вложенным скроллом LRV
 */
public class YBehavior extends AppBarLayout.ScrollingViewBehavior {
    public static final int APPBAR_CHANGE_MODE = 1;
    public static final int SCROLL_CHANGE_MODE = 2;
    private List<YDependViewWrapper> dependViews;
    /**
     * Written by onNestedPreScroll and read on ACTION_UP. A dy of 0 also counts as scrolling down,
     * because the test is dy > -1.
     */
    private boolean scrollingDown;
    /**
     * по умолчанию считаем, что реагируем
     * на смену AppBar размера
     */
    private int changeMode = APPBAR_CHANGE_MODE;

    public YBehavior() {
        dependViews = new ArrayList<>();
    }

    public void addDependView(YDependViewWrapper dependViewWrapper) {
        dependViews.add(dependViewWrapper);
    }

    public void animateToInitPosition() {
        for (YDependViewWrapper fabWrapper : dependViews) {
            if (!fabWrapper.isEmpty()) {
                fabWrapper.animateTo(0);
            }
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Runs before the mode check, so empty wrappers get their lookup retried on every AppBar
        // change, whatever the mode.
        tryFindDependedView(parent);
        if (changeMode == APPBAR_CHANGE_MODE) {
            syncDependedViews(dependency);
        }
        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        // Settles the views only when the finger lifts, and only for views still below their
        // initial Y. The direction comes from the last nested pre-scroll.
        if (changeMode == SCROLL_CHANGE_MODE && ev.getAction() == MotionEvent.ACTION_UP) {
            for (YDependViewWrapper fabWrapper : dependViews) {
                if (!fabWrapper.isEmpty()) {
                    float positionLimit = fabWrapper.getInitY();
                    if (scrollingDown) {
                        // For example, a view height of 100 and a coefficient of 0.5 give
                        // animateTo(50).
                        float moveBy = fabWrapper.getViewHeight() * fabWrapper.getCoefficient();
                        if (fabWrapper.getCurrentY() > positionLimit) {
                            fabWrapper.animateTo(moveBy);
                        }
                    } else if (fabWrapper.getCurrentY() > positionLimit) {
                        fabWrapper.animateTo(0);
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev);

    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        if (changeMode == SCROLL_CHANGE_MODE) {
            for (YDependViewWrapper dependedView : dependViews) {
                if (!dependedView.isEmpty()) {
                    float positionLimit = dependedView.getInitY();
                    // For example, current Y 500, dy 20 and coefficient 0.5 give 510.
                    float newYValue = dependedView.getCurrentY() + dy * dependedView.getCoefficient();
                    // Updated inside the loop, so the flag changes only when at least one wrapper
                    // is non-empty.
                    scrollingDown = dy > -1;
                    // The view moves only while the new Y stays strictly below the initial Y on
                    // screen, that is, greater than it. For example, with initY 500, current 505
                    // and dy -20, the new Y is 495, so the view does not move. The positionLimit >
                    // 0 check skips wrappers that never received an initial Y.
                    if (positionLimit > 0 && newYValue > positionLimit) {
                        dependedView.setPureY(newYValue);
                    }
                }
            }
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Nested scroll callbacks, including onNestedPreScroll, reach this behavior only when the
        // child is an LRV.
        return child instanceof LRV;
    }

    public void removeAllWrappers() {
        dependViews.clear();
    }

    public void setChangeMode(int changeMode) {
        this.changeMode = changeMode;
    }

    public void setViewsToInitPosition() {
        for (YDependViewWrapper fabWrapper : dependViews) {
            // Only wrappers with a positive recorded initial Y are reset.
            if (!fabWrapper.isEmpty() && fabWrapper.getInitY() > 0) {
                fabWrapper.setPureY(fabWrapper.getInitY());
            }
        }
    }

    protected void syncDependedViews(View dependency) {
        for (YDependViewWrapper fabWrapper : dependViews) {
            if (!fabWrapper.isEmpty()) {
                // A collapsing AppBar has a negative Y. For example, a Y of -120 is passed to
                // every non-empty wrapper as 120.
                float concreteWrapperValue = Math.abs(dependency.getY());
                fabWrapper.setY(concreteWrapperValue);
            }
        }
    }
    protected void tryFindDependedView(CoordinatorLayout parent) {
        // ищем ещё не найденные вьюшки по id в корневой вьюшке
        // и запоминаем их, как только у них появится положительный y
        View rootView = parent.getRootView();

        for (YDependViewWrapper fabWrapper : dependViews) {
            boolean isViewAwake = rootView != null;
            boolean isWrapperPrepared = isViewAwake && fabWrapper != null;
            boolean isWrapperEmpty = isWrapperPrepared && fabWrapper.isEmpty();

            if (isWrapperEmpty) {
                // The search starts at the root view, so a view outside this CoordinatorLayout can
                // be found too.
                View dependedView = rootView.findViewById(fabWrapper.getViewId());
                boolean isDependedViewNotNull = dependedView != null;
                // A view whose Y is still 0 or less is not captured. Its wrapper stays empty and
                // the lookup repeats on the next dependent change.
                boolean isShiftedToCenter = isDependedViewNotNull && dependedView.getY() > 0;
                if (isShiftedToCenter) {
                    fabWrapper.setView(dependedView);
                    fabWrapper.setInitY(dependedView.getY());

                }
            }
        }
    }

    /**
     * This constructor is used for XML inflation. It must create the list as well, because
     * addDependView and every loop dereference dependViews.
     */
    public YBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        dependViews = new ArrayList<>();
    }
}
