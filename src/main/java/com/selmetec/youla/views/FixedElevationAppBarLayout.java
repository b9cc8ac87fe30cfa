/*
 * Keeps the app bar's elevation from ever dropping: each setElevation call applies the highest
 * value requested so far.
 */
package com.selmetec.youla.views;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;

public class FixedElevationAppBarLayout extends AppBarLayout {
    private float fixedElevation;
    public FixedElevationAppBarLayout(Context context) {
        super(context);
    }

    public FixedElevationAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setElevation(float elevation) {
        // For example, calls with 8 and then 0 apply 8 both times.
        if(fixedElevation < elevation)
            fixedElevation = elevation;
        super.setElevation(fixedElevation);
    }
}
