package com.selmetec.youla.views.behaviour;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class YLLBehavior extends YBehavior {

    /**
     * Needed to create the behavior from code. attrs may also be null.
     */
    public YLLBehavior(){}

    public YLLBehavior(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean a(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Only LinearLayout children take part, and all others return false.
        return (child instanceof LinearLayout);
    }

}
