/*
 * Draws one dashed vertical line through the horizontal centre of the view, from top to bottom.
 * The constructor reads the colour, both dash lengths and the stroke width from the
 * VerticalDividerView styleable, falling back to defaults in dp. It builds a single stroke paint
 * with a dash effect, and onDraw only uses that paint.
 */
package com.selmetec.youla.features.product.statistic.presentation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.utils.ScreenUtils;

public class VerticalDividerView extends View {

    private final Paint paint;

    public VerticalDividerView(Context context) {
        this(context, null);
    }

    public VerticalDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // No default style attribute or resource is passed, so only the XML attributes and the
        // theme supply values.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.VerticalDividerView,
                0, 0);

        int dotsInterval;
        int dotSIze;
        int borderWidth;
        int borderColor;

        // attribute indices within R.styleable.VerticalDividerView
        try {
            // Dimension defaults are dp values converted to pixels by ScreenUtils.
            dotsInterval = typedArray.getDimensionPixelSize(1,
                    ScreenUtils.dpToPx(DefaultVals.DEFAULT_DOTS_SIZE));
            dotSIze = typedArray.getDimensionPixelSize(2,
                    ScreenUtils.dpToPx(DefaultVals.DEFAULT_DOTS_INTERVAL));
            borderWidth = typedArray.getDimensionPixelSize(3,
                    ScreenUtils.dpToPx(DefaultVals.DEFAULT_BORDER_WIDTH));

            borderColor = typedArray.getColor(0,
                    ContextCompat.getColor(getContext(), R.color.ui_divider));

        } finally {
            // Recycled in finally, so the TypedArray is released even if a read throws.
            typedArray.recycle();
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);

        // The first array value is the drawn length and the second the gap. By default the drawn
        // length comes from DEFAULT_DOTS_SIZE and the gap from DEFAULT_DOTS_INTERVAL, giving 2 dp
        // dashes with 4 dp gaps.
        DashPathEffect effect = new DashPathEffect(new float[]{dotsInterval, dotSIze}, 0);
        paint.setPathEffect(effect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The paint is applied through a software layer before the line is drawn.
        setLayerType(LAYER_TYPE_SOFTWARE, paint);
        // A view 9 px wide draws its line at x = 4.5.
        float center = getWidth() * 0.5f;

        canvas.drawLine(center, 0, center, getHeight(), paint);
    }

    private static class DefaultVals {
        private static final int DEFAULT_DOTS_INTERVAL = 4;
        private static final int DEFAULT_BORDER_WIDTH = 1;
        private static final int DEFAULT_DOTS_SIZE = 2;
    }
}
