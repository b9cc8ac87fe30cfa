/*
 * Dagger factory for RecommendedSellerAnalytics built from an AnalyticsHolder. Nothing is cached:
 * each get() asks the provider for a holder and hands it to newInstance, which invokes the
 * constructor, so callers receive a distinct object every time.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendedSellerAnalytics_Factory implements Factory<RecommendedSellerAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public RecommendedSellerAnalytics_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public RecommendedSellerAnalytics get() {
    return newInstance(analyticsHolderProvider.get());
  }

  /**
   * Same effect as the public constructor; it stores the provider without resolving it.
   */
  public static RecommendedSellerAnalytics_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new RecommendedSellerAnalytics_Factory(analyticsHolderProvider);
  }

  public static RecommendedSellerAnalytics newInstance(AnalyticsHolder analyticsHolder) {
    return new RecommendedSellerAnalytics(analyticsHolder);
  }
}
