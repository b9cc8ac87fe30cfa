/*
 * Dagger factory that builds SoldAnalytics from an AnalyticsHolder provider.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SoldAnalytics_Factory implements Factory<SoldAnalytics> {
  private final Provider<AnalyticsHolder> holderProvider;

  public SoldAnalytics_Factory(Provider<AnalyticsHolder> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public SoldAnalytics get() {
    // Each call asks the provider for a holder and returns a new SoldAnalytics; no instance is
    // cached here.
    return newInstance(holderProvider.get());
  }

  public static SoldAnalytics_Factory create(Provider<AnalyticsHolder> holderProvider) {
    return new SoldAnalytics_Factory(holderProvider);
  }

  /**
   * Lets a caller build the object from a holder it already has, without going through the
   * provider.
   */
  public static SoldAnalytics newInstance(AnalyticsHolder holder) {
    return new SoldAnalytics(holder);
  }
}
