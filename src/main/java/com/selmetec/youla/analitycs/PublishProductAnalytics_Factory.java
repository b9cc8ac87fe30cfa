/*
 * Dagger factory, unscoped, that builds PublishProductAnalytics from an AnalyticsHolder and an
 * ActiveSellerAnalytics taken from the active-seller landing domain. Each get() resolves both
 * providers at call time and constructs a new object, so nothing is cached here. create() only
 * captures the two providers, and newInstance() is the shared construction step.
 */
package com.selmetec.youla.analitycs;

import com.selmetec.youla.activeseller.landing.domain.provider.ActiveSellerAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PublishProductAnalytics_Factory implements Factory<PublishProductAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  private final Provider<ActiveSellerAnalytics> activeSellerAnalyticsProvider;

  public PublishProductAnalytics_Factory(Provider<AnalyticsHolder> analyticsHolderProvider,
      Provider<ActiveSellerAnalytics> activeSellerAnalyticsProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
    this.activeSellerAnalyticsProvider = activeSellerAnalyticsProvider;
  }

  @Override
  public PublishProductAnalytics get() {
    // Arguments are evaluated left to right, so the holder provider runs before the active-seller
    // one; an exception from the first stops the second being asked.
    return newInstance(analyticsHolderProvider.get(), activeSellerAnalyticsProvider.get());
  }

  public static PublishProductAnalytics_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider,
      Provider<ActiveSellerAnalytics> activeSellerAnalyticsProvider) {
    return new PublishProductAnalytics_Factory(analyticsHolderProvider, activeSellerAnalyticsProvider);
  }

  /**
   * Argument order follows the PublishProductAnalytics constructor; the two parameters have
   * different types, so a swap would not compile.
   */
  public static PublishProductAnalytics newInstance(AnalyticsHolder analyticsHolder,
      ActiveSellerAnalytics activeSellerAnalytics) {
    return new PublishProductAnalytics(analyticsHolder, activeSellerAnalytics);
  }
}
