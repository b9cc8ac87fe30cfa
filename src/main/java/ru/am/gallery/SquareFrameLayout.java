/*
 * A FrameLayout that can be forced square. With matchHeightToWidth set, the width measure spec is
 * used for both dimensions; with matchWidthToHeight set, the height spec is used for both.
 * matchHeightToWidth takes priority when both are set, and with neither set it measures normally.
 */
package ru.am.gallery;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {
    private boolean mMatchHeightToWidth;
    private boolean mMatchWidthToHeight;

    /**
     * Created from code, both flags stay false, so it behaves like a plain FrameLayout.
     */
    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.SquareFrameLayout, 0, 0);

        // recycle sits in finally so the TypedArray is released even if reading an attribute
        // throws.
        try {
            mMatchHeightToWidth = typedArray.getBoolean(R.styleable.SquareFrameLayout_matchHeightToWidth, false);
            mMatchWidthToHeight = typedArray.getBoolean(R.styleable.SquareFrameLayout_matchWidthToHeight, false);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMatchHeightToWidth) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else if (mMatchWidthToHeight) {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passes the same square size to the superclass that onMeasure produced, using the same
        // flag priority.
        if (mMatchHeightToWidth) {
            super.onSizeChanged(w, w, oldw, oldh);
        } else if (mMatchWidthToHeight) {
            super.onSizeChanged(h, h, oldw, oldh);
        } else {
            super.onSizeChanged(w, h, oldw, oldh);
        }
    }
}
