/*
 * Dagger factory for RelatedSearchesAnalytics. create() keeps the AnalyticsTracker provider, and
 * each get() resolves a tracker from it and builds a new RelatedSearchesAnalytics. With no scope
 * declared, nothing is reused between calls.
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
public final class RelatedSearchesAnalytics_Factory implements Factory<RelatedSearchesAnalytics> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private RelatedSearchesAnalytics_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public RelatedSearchesAnalytics get() {
    // The tracker comes from the provider at this call, so whatever the provider returns now is
    // what the new object receives.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static RelatedSearchesAnalytics_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new RelatedSearchesAnalytics_Factory(analyticsTrackerProvider);
  }

  public static RelatedSearchesAnalytics newInstance(AnalyticsTracker analyticsTracker) {
    return new RelatedSearchesAnalytics(analyticsTracker);
  }
}
