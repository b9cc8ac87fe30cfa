/*
 * Creates a ServiceRequestAnalytics around an AnalyticsHolder each time get() is called, reading
 * the holder provider anew on every call. newInstance does the construction for callers that
 * already hold an AnalyticsHolder.
 */
package com.selmetec.youla.service_request.domain;

import com.selmetec.youla.analitycs.AnalyticsHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ServiceRequestAnalytics_Factory implements Factory<ServiceRequestAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public ServiceRequestAnalytics_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public ServiceRequestAnalytics get() {
    // Nothing is cached here, so any sharing of one analytics object must come from a scope on the
    // binding that wraps this factory.
    return newInstance(analyticsHolderProvider.get());
  }

  public static ServiceRequestAnalytics_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new ServiceRequestAnalytics_Factory(analyticsHolderProvider);
  }

  public static ServiceRequestAnalytics newInstance(AnalyticsHolder analyticsHolder) {
    return new ServiceRequestAnalytics(analyticsHolder);
  }
}
