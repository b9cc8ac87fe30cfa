// Stand-in for MPAndroidChart (com.github.mikephil.charting, served only by JitPack): keeps the chart settings and data, draws no chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean highlightPerDragEnabled = true;
    private float minOffset = 15f;
    private float visibleXRangeMinimum;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public float getMinOffset() {
        return minOffset;
    }

    public void setMinOffset(float minOffset) {
        this.minOffset = minOffset;
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        visibleXRangeMinimum = minXRange;
    }

    public float getVisibleXRangeMinimum() {
        return visibleXRangeMinimum;
    }
}
