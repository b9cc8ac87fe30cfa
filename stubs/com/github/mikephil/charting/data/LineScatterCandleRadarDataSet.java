// Stand-in for MPAndroidChart (com.github.mikephil.charting, served only by JitPack): keeps the chart settings and data, draws no chart.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class LineScatterCandleRadarDataSet<T extends Entry> extends DataSet<T> {
    private boolean drawHighlightIndicators = true;

    public LineScatterCandleRadarDataSet(List<T> values, String label) {
        super(values, label);
    }

    public void setDrawHighlightIndicators(boolean enabled) {
        drawHighlightIndicators = enabled;
    }

    public boolean isDrawHighlightIndicatorsEnabled() {
        return drawHighlightIndicators;
    }
}
