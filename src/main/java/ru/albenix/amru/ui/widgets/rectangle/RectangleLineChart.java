/*
 * A LineChart whose measured height is its width times a factor, giving a fixed aspect ratio. The
 * factor starts at 0.6; inflation from XML reads it from the RectangleLineChart factor attribute,
 * and the code-only constructor keeps the default.
 */
package ru.albenix.amru.ui.widgets.rectangle;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;

import ru.albenix.amru.R;

public class RectangleLineChart extends LineChart {

    /**
     * Height-to-width ratio, so with 0.6 a 500 px wide chart is 300 px tall.
     */
    private float factor = 0.6f;

    public RectangleLineChart(Context context) {
        super(context);
        init(null);
    }

    public RectangleLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RectangleLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs){
        if (attrs == null) return;
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.RectangleLineChart,
                0, 0
        );
        try {
            // Falls back to 0.6 when the attribute is absent. requestLayout re-measures with the
            // new ratio, and finally recycles the TypedArray even if reading fails.
            factor = a.getFloat(R.styleable.RectangleLineChart_factor, 0.6f);
            requestLayout();
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Width follows the parent's spec. The height from super.onMeasure is replaced by width
        // times factor, truncated toward zero.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = (int)(width * factor);

        setMeasuredDimension(width,height);
    }

}
