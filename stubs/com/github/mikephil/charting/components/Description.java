// Stand-in for MPAndroidChart (com.github.mikephil.charting, served only by JitPack): keeps the chart settings and data, draws no chart.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
