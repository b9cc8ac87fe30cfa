// Stand-in for MPAndroidChart (com.github.mikephil.charting, served only by JitPack): keeps the chart settings and data, draws no chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.charts.ScatterChart;

import java.util.List;

public class ScatterDataSet extends LineScatterCandleRadarDataSet<Entry> {
    private ScatterChart.ScatterShape shape = ScatterChart.ScatterShape.SQUARE;
    private float scatterShapeSize = 15f;
    private float scatterShapeHoleRadius;
    private int scatterShapeHoleColor = 1122867;

    public ScatterDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    /**
     * Keeps the shape itself; MPAndroidChart instead keeps a renderer chosen for the shape.
     */
    public void setScatterShape(ScatterChart.ScatterShape shape) {
        this.shape = shape;
    }

    public ScatterChart.ScatterShape getScatterShape() {
        return shape;
    }

    public float getScatterShapeSize() {
        return scatterShapeSize;
    }

    public void setScatterShapeSize(float size) {
        scatterShapeSize = size;
    }

    public float getScatterShapeHoleRadius() {
        return scatterShapeHoleRadius;
    }

    public void setScatterShapeHoleRadius(float radius) {
        scatterShapeHoleRadius = radius;
    }

    public int getScatterShapeHoleColor() {
        return scatterShapeHoleColor;
    }

    public void setScatterShapeHoleColor(int color) {
        scatterShapeHoleColor = color;
    }
}
