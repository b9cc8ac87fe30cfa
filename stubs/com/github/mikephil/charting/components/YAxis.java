// Stand-in for MPAndroidChart (com.github.mikephil.charting, served only by JitPack): keeps the chart settings and data, draws no chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency axisDependency;

    public YAxis(AxisDependency position) {
        axisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }
}
