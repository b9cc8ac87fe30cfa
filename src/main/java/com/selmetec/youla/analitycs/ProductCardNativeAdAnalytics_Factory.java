/*
 * Dagger factory for ProductCardNativeAdAnalytics, which needs two dependencies. get() resolves
 * the AnalyticsHolder provider first and the YExecutors provider second, then passes both to
 * newInstance. Nothing is kept between calls, so each call yields a new object.
 */
package com.selmetec.youla.analitycs;

import com.selmetec.youla.utils.YExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductCardNativeAdAnalytics_Factory implements Factory<ProductCardNativeAdAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  public ProductCardNativeAdAnalytics_Factory(
      Provider<AnalyticsHolder> analyticsHolderProvider,
      Provider<YExecutors> yExecutorsProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
    this.yExecutorsProvider = yExecutorsProvider;
  }

  @Override
  public ProductCardNativeAdAnalytics get() {
    // Java evaluates arguments left to right, so the holder is obtained before the executors.
    return newInstance(analyticsHolderProvider.get(), yExecutorsProvider.get());
  }

  public static ProductCardNativeAdAnalytics_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider,
      Provider<YExecutors> yExecutorsProvider) {
    return new ProductCardNativeAdAnalytics_Factory(analyticsHolderProvider, yExecutorsProvider);
  }

  /**
   * The parameter order matches the order in which create() and the constructor take their
   * providers.
   */
  public static ProductCardNativeAdAnalytics newInstance(AnalyticsHolder analyticsHolder,
      YExecutors yExecutors) {
    return new ProductCardNativeAdAnalytics(analyticsHolder, yExecutors);
  }
}
