/*
 * Moves registered views vertically as the app bar or a nested scroll changes, in one of two
 * modes. In sync mode each app bar change first binds any wrapper still missing its view, looked
 * up by id from the root view. It then places each bound view at its initial Y plus the app bar's
 * absolute Y times its coefficient. In translate mode pre-scroll deltas push views down directly,
 * and lifting the finger animates them by translation.
 */
package com.selmetec.youla.views.behaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.selmetec.youla.views.loadingRecyclerView.LRV;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Реализация поведения изменения ВИДИМЫХ свойств вьюхи в зависимости
 * От позиции какого-то родительского элемента.
 */
public class YBehavior extends AppBarLayout.ScrollingViewBehavior {

    private List<YDependViewWrapper> dependViewWrappers;
    private int currentChangeMode = CHANGE_MODE_SYNC;
    private boolean isPositive;
    public static final int CHANGE_MODE_SYNC = 1;
    public static final int CHANGE_MODE_TRANSLATE = 2;

    public YBehavior() {
        dependViewWrappers = new ArrayList<>();
    }

    public YBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        dependViewWrappers = new ArrayList<>();
    }


    public void addDependView(YDependViewWrapper dependViewWrapper) {
        dependViewWrappers.add(dependViewWrapper);
    }

    public void setChangeMode(int changeMode) {
        currentChangeMode = changeMode;
    }

    /**
     * Drops the depend views, e.g. when the host's views are destroyed.
     */
    public void clear() {
        dependViewWrappers.clear();
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        tryFindDependedView(parent);
        if (currentChangeMode == CHANGE_MODE_SYNC) syncDependedViews(dependency);
        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Only LRV children start nested scrolls, so the nested callbacks stay idle for other
        // children.
        return child instanceof LRV;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        if (currentChangeMode == CHANGE_MODE_TRANSLATE) {
            for (YDependViewWrapper viewWrapper : dependViewWrappers) {
                if (!viewWrapper.isEmpty()) {
                    float startPosition = viewWrapper.getInitY();
                    // e.g. initial 100, current 120, dy 10 and coefficient 0.5 give 125, which is
                    // applied; dy -50 gives 95, not above 100, so the view is never moved above
                    // its initial Y here.
                    float potentialPosition = viewWrapper.getCurrentY()
                            + dy * viewWrapper.getCoefficient();
                    // True for dy of zero or more; set only when a bound wrapper exists, otherwise
                    // it keeps its last value.
                    isPositive = dy > -1;
                    if (startPosition > 0 && potentialPosition > startPosition)
                        viewWrapper.setPureY(potentialPosition);
                }
            }
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        // TODO: Улучшить анимацию до нативной
        if (currentChangeMode == CHANGE_MODE_TRANSLATE) {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                for (YDependViewWrapper viewWrapper : dependViewWrappers) {
                    if (!viewWrapper.isEmpty()) {
                        // After a non-negative last delta the view animates to a translation of
                        // its height times the coefficient, otherwise back to zero, in both cases
                        // only if it sits below its initial Y.
                        if (isPositive) {
                            if (viewWrapper.getCurrentY() > viewWrapper.getInitY())
                                viewWrapper.animateTo(viewWrapper.getViewHeight() * viewWrapper.getCoefficient());
                        } else {
                            if (viewWrapper.getCurrentY() > viewWrapper.getInitY())
                                viewWrapper.animateTo(0f);
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }


    protected void syncDependedViews(View dependency) {
        for (YDependViewWrapper viewToSync : dependViewWrappers) {
            if (!viewToSync.isEmpty()) {
                // setY adds this to the wrapper's initial Y, scaled; e.g. app bar Y -60,
                // coefficient 0.5 and initial 200 place the view at 230.
                viewToSync.setY(Math.abs(dependency.getY()));
            }
        }
    }

    protected void tryFindDependedView(CoordinatorLayout parent) {
        final View rootView = parent.getRootView();
        for (YDependViewWrapper viewToSync : dependViewWrappers) {
            if (rootView != null && viewToSync != null && viewToSync.isEmpty()) {
                final View myView = rootView.findViewById(viewToSync.getViewId());
                // A view whose Y is not positive stays unbound and is looked up again on the next
                // app bar change.
                if (myView != null && myView.getY() > 0) {
                    viewToSync.setView(myView);
                    viewToSync.setInitY(myView.getY());
                }
            }
        }
    }

    public void setViewsToInitPosition() {
        for (YDependViewWrapper viewToSync : dependViewWrappers) {
            // Puts each bound view back at its recorded initial Y, skipping wrappers whose initial
            // Y is not positive.
            if (!viewToSync.isEmpty() && viewToSync.getInitY() > 0) {
                viewToSync.setPureY(viewToSync.getInitY());
            }
        }
    }
}
