/*
 * Dagger factory for DailyBonusAnalytics built on an AnalyticsHolder. create() wraps the provider,
 * get() resolves it on every call and delegates to newInstance, and newInstance can also be called
 * directly with a holder obtained elsewhere.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyBonusAnalytics_Factory implements Factory<DailyBonusAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public DailyBonusAnalytics_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public DailyBonusAnalytics get() {
    return newInstance(analyticsHolderProvider.get());
  }

  public static DailyBonusAnalytics_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new DailyBonusAnalytics_Factory(analyticsHolderProvider);
  }

  public static DailyBonusAnalytics newInstance(AnalyticsHolder analyticsHolder) {
    return new DailyBonusAnalytics(analyticsHolder);
  }
}
