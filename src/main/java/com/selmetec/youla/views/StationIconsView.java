/*
 * Draws a row of ringed dots, one per colour in its list: each dot is an outer circle in a shared
 * ring colour with a smaller inner circle in its own colour on top. Sizes, spacing, padding and
 * the ring colour come from styled XML attributes read once when the view is built. The list
 * starts empty, and an empty list draws nothing.
 */
package com.selmetec.youla.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.selmetec.youla.R;

import java.util.ArrayList;
import java.util.List;

public class StationIconsView extends View {
    private int innerDiameter;
    private int outerDiameter;
    private int circleOffset;
    private int outerColor;
    private int padding;
    private List<Integer> colors;
    private Paint circlePaint;

    public StationIconsView(Context context) {
        super(context);
        prepare(context, null);
    }

    public StationIconsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prepare(context, attrs);
    }

    public StationIconsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepare(context, attrs);
    }

    private void prepare(Context context, AttributeSet attrs) {
        colors = new ArrayList<>();
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);

        // Attributes are read by index within the StationIconsView styleable, so these indices
        // must follow that styleable's declared order. Each one falls back to 0 when absent, and
        // the array is recycled even if a read throws.
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.StationIconsView, 0, 0);

        try {
            innerDiameter = styledAttributes.getDimensionPixelSize(1, 0);
            outerColor = styledAttributes.getInteger(2, 0);
            outerDiameter = styledAttributes.getDimensionPixelSize(3, 0);
            circleOffset = styledAttributes.getDimensionPixelSize(0, 0);
            padding = styledAttributes.getDimensionPixelSize(4, 0);
        } finally {
            styledAttributes.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // do nothing if colors list is empty
        if (colors.isEmpty()) {
            return;
        }

        // set start position for first circle
        int x = (outerDiameter + padding) / 2;
        int y = (outerDiameter + padding) / 2;
        // radiuses
        int innerRadius = innerDiameter / 2;
        // Integer halving drops the remainder, so an odd diameter of 15 gives a radius of 7.
        int outerRadius = outerDiameter / 2;

        for (int color : colors) {
            // draw outer circle first
            circlePaint.setColor(outerColor);
            canvas.drawCircle(x, y, outerRadius, circlePaint);

            // draw circles
            circlePaint.setColor(color);
            canvas.drawCircle(x, y, innerRadius, circlePaint);
            x += circleOffset;
        }
    }
}
