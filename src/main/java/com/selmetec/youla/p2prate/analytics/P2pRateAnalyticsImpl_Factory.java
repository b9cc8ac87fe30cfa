/*
 * Supplies P2pRateAnalyticsImpl objects: create wraps a Provider of the AnalyticsTracker, and each
 * get() resolves the tracker and hands it through newInstance to the constructor, so every call
 * creates a new analytics object around whatever tracker the Provider returns.
 */
package com.selmetec.youla.p2prate.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class P2pRateAnalyticsImpl_Factory implements Factory<P2pRateAnalyticsImpl> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private P2pRateAnalyticsImpl_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public P2pRateAnalyticsImpl get() {
    // The tracker is fetched per call, not cached in this factory.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static P2pRateAnalyticsImpl_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new P2pRateAnalyticsImpl_Factory(analyticsTrackerProvider);
  }

  public static P2pRateAnalyticsImpl newInstance(AnalyticsTracker analyticsTracker) {
    return new P2pRateAnalyticsImpl(analyticsTracker);
  }
}
