package com.selmetec.youla.views.behaviour;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * Both overloads of a below return true for any input, ignoring velocities and the consumed flag.
 * lastOffset and headerVisible never change.
 */
public class ProductProfileBehaviour extends AppBarLayout.ScrollingViewBehavior {
    private int lastOffset = 0;
    private boolean headerVisible = false;

    public ProductProfileBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean a(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY) {
        return true;
    }

    @Override
    public boolean a(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY, boolean consumed) {
        return true;
    }
}
