/*
 * Draws one dashed vertical line down the horizontal middle of its bounds. The constructor reads a
 * color and three sizes from attributes, falling back to the separator color and
 * ScreenUtils.dpToPx values, into one Paint that onDraw reuses.
 */
package com.selmetec.youla.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.utils.ScreenUtils;

public class VerticalDividerView extends View {

    private Paint paint;

    public VerticalDividerView(Context context) {
        // Passes null attributes, so every value takes its default.
        this(context, null);
    }

    public VerticalDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VerticalDividerView, 0, 0);
        int strokeWidth;
        int dashWidth;
        int gapWidth;
        int mainColor;
        try {
            // Attributes are read by index: 0 is the color, 1 to 3 are sizes.
            strokeWidth = ta.getDimensionPixelSize(1, ScreenUtils.dpToPx(2));
            dashWidth = ta.getDimensionPixelSize(2, ScreenUtils.dpToPx(4));
            gapWidth = ta.getDimensionPixelSize(3, ScreenUtils.dpToPx(1));
            mainColor = ta.getColor(0, ContextCompat.getColor(getContext(), R.color.separator));
        } finally {
            ta.recycle();
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(mainColor);
        paint.setStyle(Paint.Style.STROKE);
        // The size at index 3 (default 1dp) sets the line thickness.
        paint.setStrokeWidth(gapWidth);
        // The size at index 2 (default 4dp) is the dash length and index 1 (default 2dp) the gap
        // between dashes, starting at phase 0.
        final PathEffect dashPathEffect = new DashPathEffect(new float[]{dashWidth, strokeWidth}, 0);
        paint.setPathEffect(dashPathEffect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Puts the view in a software layer before the dashed stroke is drawn.
        setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
        int width = getWidth();
        int height = getHeight();
        // For a view 10px wide the center is 5f, and the line spans from 0 to the full height.
        float center = width * .5f;
        canvas.drawLine(center, 0, center, height, paint);
    }
}
