/*
 * Supplies SafeDealAnalytics objects that depend only on an AnalyticsTracker. create wraps the
 * tracker provider, and every get asks it for a tracker and builds a new SafeDealAnalytics around
 * it through newInstance.
 */
package com.selmetec.youla.product.island.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SafeDealAnalytics_Factory implements Factory<SafeDealAnalytics> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  // Private, so create is the only way to obtain this factory, and the provider is fixed for the
  // factory's lifetime.
  private SafeDealAnalytics_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public SafeDealAnalytics get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static SafeDealAnalytics_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SafeDealAnalytics_Factory(analyticsTrackerProvider);
  }

  public static SafeDealAnalytics newInstance(AnalyticsTracker analyticsTracker) {
    return new SafeDealAnalytics(analyticsTracker);
  }
}
