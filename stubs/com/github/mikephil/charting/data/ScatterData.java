// Stand-in for MPAndroidChart (com.github.mikephil.charting, served only by JitPack): keeps the chart settings and data, draws no chart.
package com.github.mikephil.charting.data;

public class ScatterData extends ChartData<ScatterDataSet> {
    private boolean highlightEnabled = true;

    public ScatterData() {
        super();
    }

    public ScatterData(ScatterDataSet... dataSets) {
        super(dataSets);
    }

    @Override
    public void addDataSet(ScatterDataSet dataSet) {
        super.addDataSet(dataSet);
        if (dataSet != null) dataSet.setHighlightEnabled(highlightEnabled);
    }

    @Override
    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    @Override
    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
        super.setHighlightEnabled(enabled);
    }
}
