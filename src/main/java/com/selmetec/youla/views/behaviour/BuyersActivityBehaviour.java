/*
 * Lays out a scrolling content view below the app bar, as the inherited scrolling-view behaviour
 * does, but also treats snackbar layouts as dependencies.
 */
package com.selmetec.youla.views.behaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

public class BuyersActivityBehaviour extends AppBarLayout.ScrollingViewBehavior {

    public BuyersActivityBehaviour() {
    }

    public BuyersActivityBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Including snackbar layouts makes the coordinator call this behaviour's dependent-view
        // callbacks when a snackbar changes, not only when the app bar moves.
        return dependency instanceof AppBarLayout || dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
