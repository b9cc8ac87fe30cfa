/*
 * Limits how large a LinearLayout may measure itself. Bounds read from XML attributes replace the
 * size the parent offers whenever they are positive and smaller, and the layout then measures as
 * usual.
 */
package com.selmetec.youla.views.text_watchers;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.selmetec.youla.R;

/**
 * Bounded {@link android.widget.LinearLayout} restricts its size to the provided width and/or height
 */
public class BoundedLinearLayout extends LinearLayout {
    private final int mBoundedWidth;
    private final int mBoundedHeight;

    /**
     * Instances created in code get 0 for both bounds, which onMeasure treats as no limit, so they
     * behave as a plain LinearLayout.
     */
    public BoundedLinearLayout(Context context) {
        super(context);
        mBoundedWidth = 0;
        mBoundedHeight = 0;
    }

    public BoundedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BoundedView);
        // index 1 holds the bounded width, index 0 the bounded height
        mBoundedWidth = a.getDimensionPixelSize(1, 0);
        mBoundedHeight = a.getDimensionPixelSize(0, 0);
        // A styled attribute array must be recycled once read; both values are already copied into
        // fields.
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int allowedWidth = MeasureSpec.getSize(widthMeasureSpec);
        // This only shrinks the spec and keeps its mode. With a 300px bound and 500px offered, the
        // size becomes 300px; with 200px offered, it stays 200px.
        if (mBoundedWidth > 0 && mBoundedWidth < allowedWidth) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(mBoundedWidth, MeasureSpec.getMode(widthMeasureSpec));
        }

        int allowedHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (mBoundedHeight > 0 && mBoundedHeight < allowedHeight) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mBoundedHeight, MeasureSpec.getMode(heightMeasureSpec));
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
