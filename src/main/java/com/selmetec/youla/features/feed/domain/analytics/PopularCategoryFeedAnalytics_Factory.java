/*
 * Dagger factory for PopularCategoryFeedAnalytics. It keeps the AnalyticsTracker provider passed
 * to create(), then on every get() resolves a tracker and wraps it in a new analytics object.
 * Empty scope metadata means no instance is shared between calls.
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
public final class PopularCategoryFeedAnalytics_Factory implements Factory<PopularCategoryFeedAnalytics> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Private constructor: each create() call returns an independent factory, and two such factories
   * share only the provider they were given.
   */
  private PopularCategoryFeedAnalytics_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public PopularCategoryFeedAnalytics get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static PopularCategoryFeedAnalytics_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new PopularCategoryFeedAnalytics_Factory(analyticsTrackerProvider);
  }

  public static PopularCategoryFeedAnalytics newInstance(AnalyticsTracker analyticsTracker) {
    return new PopularCategoryFeedAnalytics(analyticsTracker);
  }
}
