/*
 * Dagger factory for SearchAnalytics, with a single AnalyticsHolder dependency. get() resolves the
 * provider each time it is called and delegates construction to newInstance, so repeated calls
 * yield separate objects.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchAnalytics_Factory implements Factory<SearchAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public SearchAnalytics_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public SearchAnalytics get() {
    return newInstance(analyticsHolderProvider.get());
  }

  /**
   * Wraps the provider; the holder is fetched later, in get().
   */
  public static SearchAnalytics_Factory create(Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new SearchAnalytics_Factory(analyticsHolderProvider);
  }

  public static SearchAnalytics newInstance(AnalyticsHolder analyticsHolder) {
    return new SearchAnalytics(analyticsHolder);
  }
}
