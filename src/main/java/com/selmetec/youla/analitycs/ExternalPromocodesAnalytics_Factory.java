/*
 * Dagger factory for ExternalPromocodesAnalytics that holds only an AnalyticsHolder provider,
 * resolves it each time get() is called and constructs a new analytics object through newInstance.
 * Whether the holder itself is shared depends on the provider's scope.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalPromocodesAnalytics_Factory implements Factory<ExternalPromocodesAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public ExternalPromocodesAnalytics_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public ExternalPromocodesAnalytics get() {
    return newInstance(analyticsHolderProvider.get());
  }

  public static ExternalPromocodesAnalytics_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new ExternalPromocodesAnalytics_Factory(analyticsHolderProvider);
  }

  public static ExternalPromocodesAnalytics newInstance(AnalyticsHolder analyticsHolder) {
    return new ExternalPromocodesAnalytics(analyticsHolder);
  }
}
