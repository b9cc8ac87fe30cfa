/*
 * Gives Dagger RepublishProductAnalytics objects: create wraps one AnalyticsTracker provider, and
 * each get reads a tracker from it and passes it to newInstance, producing a new analytics object
 * per call.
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
public final class RepublishProductAnalytics_Factory implements Factory<RepublishProductAnalytics> {
  // Consulted on every get rather than once, so the tracker comes from the provider at call time.
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private RepublishProductAnalytics_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public RepublishProductAnalytics get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static RepublishProductAnalytics_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new RepublishProductAnalytics_Factory(analyticsTrackerProvider);
  }

  // Skips the provider for callers that already hold a tracker.
  public static RepublishProductAnalytics newInstance(AnalyticsTracker analyticsTracker) {
    return new RepublishProductAnalytics(analyticsTracker);
  }
}
