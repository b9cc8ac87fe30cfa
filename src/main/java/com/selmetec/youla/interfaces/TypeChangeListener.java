/*
 * Callback that receives the new chart type as an int.
 */
package com.selmetec.youla.interfaces;

public interface TypeChangeListener {

    public void onChartTypeChange(int type);
}
