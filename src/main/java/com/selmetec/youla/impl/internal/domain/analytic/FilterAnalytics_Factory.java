/*
 * Builds FilterAnalytics objects for Dagger from one AnalyticsTracker dependency, held as a
 * provider that is read only inside get().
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
public final class FilterAnalytics_Factory implements Factory<FilterAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private FilterAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public FilterAnalytics get() {
    // No instance is cached here: two get() calls give two distinct FilterAnalytics objects, each
    // wrapping whatever tracker the provider returns at that moment.
    return newInstance(trackerProvider.get());
  }

  public static FilterAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new FilterAnalytics_Factory(trackerProvider);
  }

  public static FilterAnalytics newInstance(AnalyticsTracker tracker) {
    return new FilterAnalytics(tracker);
  }
}
