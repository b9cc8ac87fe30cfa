/*
 * Callback receiving the new chart type number when the type changes.
 */
package com.selmetec.youla.features.product.statistic.presentation;

public interface TypeChangeListener {
    void onChartTypeChange(int newType);
}
