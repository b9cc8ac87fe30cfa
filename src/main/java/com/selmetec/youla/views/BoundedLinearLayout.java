/*
 * A LinearLayout that caps its measured width and height at optional maximums read from the
 * BoundedView styleable. A bound of 0 means that dimension is not limited, and that is all the
 * code-only constructor allows.
 */
package com.selmetec.youla.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.selmetec.youla.R;

public class BoundedLinearLayout extends LinearLayout {
    private final int mBoundedWidth;
    private final int mBoundedHeight;

	public BoundedLinearLayout(Context context) {
		super(context);
		mBoundedWidth = 0;
		mBoundedHeight = 0;
	}

	public BoundedLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Index 1 holds the maximum width and index 0 the maximum height. Both default to 0,
		// meaning unbounded.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BoundedView);
		mBoundedWidth = a.getDimensionPixelSize(1, 0);
		mBoundedHeight = a.getDimensionPixelSize(0, 0);
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int useWidth = MeasureSpec.getSize(widthMeasureSpec);
		// Only a smaller bound replaces the offered size, and the measure mode is kept. For
		// example, with a bound of 300 px, an offer of 500 px becomes 300 px, while an offer of
		// 200 px passes through unchanged.
		if (mBoundedWidth > 0 && mBoundedWidth < useWidth) {
			final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(mBoundedWidth, widthMode);
		}

		int useHeight = MeasureSpec.getSize(heightMeasureSpec);
		if (mBoundedHeight > 0 && mBoundedHeight < useHeight) {
			final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(mBoundedHeight, heightMode);
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
