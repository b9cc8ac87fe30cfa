/*
 * An AppBarLayout whose elevation can only grow. Each setElevation call applies the highest value
 * requested so far, so requests to lower it have no effect.
 */
package com.selmetec.youla.design.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

public class FixedElevationAppBarLayout extends AppBarLayout {

    private float maxElevation;

    public FixedElevationAppBarLayout(Context context) {
        super(context);
    }

    public FixedElevationAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setElevation(float elevation) {
        // maxElevation starts at 0, so a negative request still applies 0. For example, calls with
        // 8 and then 4 both apply 8.
        if(maxElevation < elevation) maxElevation = elevation;
        super.setElevation(maxElevation);
    }
}
