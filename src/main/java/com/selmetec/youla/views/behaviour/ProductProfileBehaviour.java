package com.selmetec.youla.views.behaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Both fling callbacks below return true for any input, ignoring velocities and the consumed flag.
 * lastOffset and headerVisible never change.
 */
public class ProductProfileBehaviour extends AppBarLayout.ScrollingViewBehavior {
    private int lastOffset = 0;
    private boolean headerVisible = false;

    public ProductProfileBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY) {
        return true;
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY, boolean consumed) {
        return true;
    }
}
