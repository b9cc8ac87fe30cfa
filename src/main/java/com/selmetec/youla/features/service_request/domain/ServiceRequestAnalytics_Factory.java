/*
 * Creates ServiceRequestAnalytics objects for Dagger from a single AnalyticsTracker. create()
 * keeps the tracker provider. Each get() reads it and passes the tracker through newInstance to
 * the constructor, so a new analytics object comes back on every call, holding whatever tracker
 * the provider hands out.
 */
package com.selmetec.youla.features.service_request.domain;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class ServiceRequestAnalytics_Factory implements Factory<ServiceRequestAnalytics> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private ServiceRequestAnalytics_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ServiceRequestAnalytics get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static ServiceRequestAnalytics_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ServiceRequestAnalytics_Factory(analyticsTrackerProvider);
  }

  // Static route for building the analytics object from a tracker already in hand.
  public static ServiceRequestAnalytics newInstance(AnalyticsTracker analyticsTracker) {
    return new ServiceRequestAnalytics(analyticsTracker);
  }
}
