/*
 * Creates VasAnalytics by passing an AnalyticsTracker straight to its constructor. With no scope
 * in its metadata, each get() builds a new VasAnalytics, while whether the tracker is shared
 * depends on the tracker's own binding.
 */
package com.selmetec.youla.domain;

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
public final class VasAnalytics_Factory implements Factory<VasAnalytics> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private VasAnalytics_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public VasAnalytics get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static VasAnalytics_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new VasAnalytics_Factory(analyticsTrackerProvider);
  }

  // Serves callers that already hold a tracker. Unlike the module-based factories, no null check
  // is made here.
  public static VasAnalytics newInstance(AnalyticsTracker analyticsTracker) {
    return new VasAnalytics(analyticsTracker);
  }
}
