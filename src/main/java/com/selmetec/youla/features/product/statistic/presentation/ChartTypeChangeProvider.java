/*
 * Lets TypeChangeListener objects subscribe, unsubscribe and receive an integer chart type.
 */
package com.selmetec.youla.features.product.statistic.presentation;

public interface ChartTypeChangeProvider {

    void addSubscriber(TypeChangeListener listener);

    void removeSubscriber(TypeChangeListener listener);

    void notifySubscriber(int chartType);
}
