/*
 * Dagger factory that turns a Provider of AnalyticsHolder into ProductPageAnalytics instances.
 * get() fetches a holder on each call and delegates to the static newInstance, the only place in
 * this class that invokes the constructor.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductPageAnalytics_Factory implements Factory<ProductPageAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public ProductPageAnalytics_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public ProductPageAnalytics get() {
    return newInstance(analyticsHolderProvider.get());
  }

  /**
   * Wraps the provider without calling it; no holder is requested until get() runs.
   */
  public static ProductPageAnalytics_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new ProductPageAnalytics_Factory(analyticsHolderProvider);
  }

  public static ProductPageAnalytics newInstance(AnalyticsHolder analyticsHolder) {
    return new ProductPageAnalytics(analyticsHolder);
  }
}
