/*
 * Produces MainPageAnalytics objects from a single AnalyticsTracker provider, resolving it on each
 * get() and passing it to newInstance().
 */
package com.selmetec.youla.main;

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
public final class MainPageAnalytics_Factory implements Factory<MainPageAnalytics> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private MainPageAnalytics_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public MainPageAnalytics get() {
    // A new MainPageAnalytics is built on every call. Whether those objects share one tracker
    // depends on what the provider returns.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static MainPageAnalytics_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new MainPageAnalytics_Factory(analyticsTrackerProvider);
  }

  public static MainPageAnalytics newInstance(AnalyticsTracker analyticsTracker) {
    return new MainPageAnalytics(analyticsTracker);
  }
}
