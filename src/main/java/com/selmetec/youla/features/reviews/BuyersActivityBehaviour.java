/*
 * Lays out a scrolling child of a CoordinatorLayout below the app bar while also tracking
 * snackbars. The two-argument constructor lets XML layout attributes attach the behaviour.
 */
package com.selmetec.youla.features.reviews;

import android.annotation.SuppressLint;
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

    @SuppressLint("RestrictedApi")
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Returning true for either view type makes CoordinatorLayout notify this behaviour
        // whenever the app bar or a snackbar moves or resizes.
        return dependency instanceof AppBarLayout || dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
