/*
 * Limits a CoordinatorLayout behavior's nested scrolling to children that are LinearLayouts.
 */
package com.selmetec.youla.views.behaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class YLLBehavior extends YBehavior {

    public YLLBehavior(){}

    /**
     * This two-argument form is the one CoordinatorLayout calls when the behavior is named in
     * layout XML.
     */
    public YLLBehavior(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        return (child instanceof LinearLayout);
    }

}
