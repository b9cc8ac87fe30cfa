/*
 * Nested scroll view whose measured height is always half its width, no matter what height the
 * parent's spec or the content asks for.
 */
package ru.albenix.amru.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

public class CarDescriptionScrollView extends NestedScrollView {
    public CarDescriptionScrollView(Context context) {
        super(context);
    }

    public CarDescriptionScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarDescriptionScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = FrameLayout.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Replaces the size that super.onMeasure computed; for example, a width of 720 px gives
        // 720 * 180 / 360 = 360 px, and integer division drops any remainder.
        setMeasuredDimension(width, width * 180 / 360);
    }
}
