/*
 * A TextView that, after normal measuring, forces its measured height to equal its measured width,
 * giving a square box.
 */
package com.huawei.clustering;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

class SquareTextView extends TextView {
    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // For example, a measured 48 by 20 becomes 48 by 48.
        setMeasuredDimension(width, width);
    }
}
