/*
 * Dagger factory for BargainAnalyticsImpl with a single AnalyticsHolder dependency; get() pulls a
 * holder from the provider each time and hands it to newInstance, so every call yields a new
 * BargainAnalyticsImpl.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BargainAnalyticsImpl_Factory implements Factory<BargainAnalyticsImpl> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public BargainAnalyticsImpl_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public BargainAnalyticsImpl get() {
    return newInstance(analyticsHolderProvider.get());
  }

  public static BargainAnalyticsImpl_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new BargainAnalyticsImpl_Factory(analyticsHolderProvider);
  }

  public static BargainAnalyticsImpl newInstance(AnalyticsHolder analyticsHolder) {
    return new BargainAnalyticsImpl(analyticsHolder);
  }
}
