/*
 * Gives Dagger VisitAdAnalytics objects: create wraps one AnalyticsTracker provider, and each get
 * reads a tracker from it and builds a new analytics object through newInstance.
 */
package com.selmetec.youla.features.product.details.domain.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VisitAdAnalytics_Factory implements Factory<VisitAdAnalytics> {
  // Queried on every get call rather than once, so each object gets the tracker the provider
  // returns then.
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private VisitAdAnalytics_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public VisitAdAnalytics get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static VisitAdAnalytics_Factory create(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new VisitAdAnalytics_Factory(analyticsTrackerProvider);
  }

  // Builds the object directly for callers that already hold a tracker.
  public static VisitAdAnalytics newInstance(AnalyticsTracker analyticsTracker) {
    return new VisitAdAnalytics(analyticsTracker);
  }
}
