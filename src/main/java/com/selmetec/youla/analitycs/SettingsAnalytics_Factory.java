/*
 * Dagger factory for SettingsAnalytics. create() or the constructor stores the AnalyticsHolder
 * provider, and get() resolves it and calls newInstance, which runs the constructor, so every
 * get() call yields a new SettingsAnalytics.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsAnalytics_Factory implements Factory<SettingsAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public SettingsAnalytics_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public SettingsAnalytics get() {
    return newInstance(analyticsHolderProvider.get());
  }

  public static SettingsAnalytics_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new SettingsAnalytics_Factory(analyticsHolderProvider);
  }

  /**
   * Callable directly with a holder, without a provider.
   */
  public static SettingsAnalytics newInstance(AnalyticsHolder analyticsHolder) {
    return new SettingsAnalytics(analyticsHolder);
  }
}
