/*
 * Creates FilterPickCategoryAnalytics objects for Dagger from an AnalyticsTracker provider:
 * create() wraps the provider once, and get() resolves it and delegates to newInstance.
 */
package com.selmetec.youla.impl.internal.domain.analytic;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterPickCategoryAnalytics_Factory implements Factory<FilterPickCategoryAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private FilterPickCategoryAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public FilterPickCategoryAnalytics get() {
    return newInstance(trackerProvider.get());
  }

  public static FilterPickCategoryAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new FilterPickCategoryAnalytics_Factory(trackerProvider);
  }

  /**
   * Direct construction path that needs no provider, for callers that already hold a tracker;
   * get() routes through it, so both paths build the object the same way.
   */
  public static FilterPickCategoryAnalytics newInstance(AnalyticsTracker tracker) {
    return new FilterPickCategoryAnalytics(tracker);
  }
}
