/*
 * Builds P2pRateAnalyticsImpl objects for Dagger, resolving the AnalyticsHolder from the stored
 * provider on each get() and passing it into the constructor via newInstance.
 */
package com.selmetec.youla.p2prate;

import com.selmetec.youla.analitycs.AnalyticsHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class P2pRateAnalyticsImpl_Factory implements Factory<P2pRateAnalyticsImpl> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public P2pRateAnalyticsImpl_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public P2pRateAnalyticsImpl get() {
    // No instance is cached here; each call constructs a new analytics object around whatever
    // holder the provider returns.
    return newInstance(analyticsHolderProvider.get());
  }

  public static P2pRateAnalyticsImpl_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new P2pRateAnalyticsImpl_Factory(analyticsHolderProvider);
  }

  public static P2pRateAnalyticsImpl newInstance(AnalyticsHolder analyticsHolder) {
    return new P2pRateAnalyticsImpl(analyticsHolder);
  }
}
