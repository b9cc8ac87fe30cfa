/*
 * Dagger factory that creates RewardedVideoAnalytics. The stored AnalyticsHolder provider is
 * resolved inside get(), never in the constructor, and the holder is passed to newInstance, which
 * builds a new object per call.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardedVideoAnalytics_Factory implements Factory<RewardedVideoAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public RewardedVideoAnalytics_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public RewardedVideoAnalytics get() {
    return newInstance(analyticsHolderProvider.get());
  }

  public static RewardedVideoAnalytics_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new RewardedVideoAnalytics_Factory(analyticsHolderProvider);
  }

  /**
   * Static entry point that holds this class's only constructor call.
   */
  public static RewardedVideoAnalytics newInstance(AnalyticsHolder analyticsHolder) {
    return new RewardedVideoAnalytics(analyticsHolder);
  }
}
