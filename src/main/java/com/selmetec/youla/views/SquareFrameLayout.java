package com.selmetec.youla.views;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Basic {@link FrameLayout} implementation that keeps
 * its width and height equal in any orientation.
 */
public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int orientation = getContext().getResources().getConfiguration().orientation;

        // In portrait the width spec is passed as both dimensions. For example, an exact width of
        // 400px gives 400x400.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) { // set size according to the width
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else { // set size according to the height
            // Any orientation other than portrait, including undefined, sizes the square from the
            // height instead.
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        }
    }
}
