/*
 * Dagger factory for NativeAdAnalyticDelegateFactoryImpl. It holds an AnalyticsTracker provider,
 * and on each get() it asks that provider for a tracker and passes it to newInstance, which calls
 * the constructor. create() wraps a provider, while newInstance builds directly from a tracker.
 */
package com.selmetec.youla.features.adverts;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NativeAdAnalyticDelegateFactoryImpl_Factory implements Factory<NativeAdAnalyticDelegateFactoryImpl> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private NativeAdAnalyticDelegateFactoryImpl_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public NativeAdAnalyticDelegateFactoryImpl get() {
    // Nothing is cached here: every get() builds a new instance with whatever tracker the provider
    // returns at that moment.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static NativeAdAnalyticDelegateFactoryImpl_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new NativeAdAnalyticDelegateFactoryImpl_Factory(analyticsTrackerProvider);
  }

  public static NativeAdAnalyticDelegateFactoryImpl newInstance(AnalyticsTracker analyticsTracker) {
    return new NativeAdAnalyticDelegateFactoryImpl(analyticsTracker);
  }
}
