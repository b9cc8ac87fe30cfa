/*
 * Dagger factory for BundleAnalytics that resolves one AnalyticsTracker on each get() and passes
 * it to the constructor. The scope metadata is empty and the factory never caches, so each get()
 * yields a new BundleAnalytics.
 */
package com.selmetec.youla.features.feed.domain.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BundleAnalytics_Factory implements Factory<BundleAnalytics> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private BundleAnalytics_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public BundleAnalytics get() {
    // The tracker is resolved at this call, not when the factory is created.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static BundleAnalytics_Factory create(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new BundleAnalytics_Factory(analyticsTrackerProvider);
  }

  public static BundleAnalytics newInstance(AnalyticsTracker analyticsTracker) {
    return new BundleAnalytics(analyticsTracker);
  }
}
