/*
 * Lets TypeChangeListener objects subscribe to and unsubscribe from chart type changes.
 */
package com.selmetec.youla.interfaces;

public interface ChartTypeChangeProvider {

    public void addSubscriber(TypeChangeListener listener);
    public void removeSubscriber(TypeChangeListener listener);
}
