/*
 * Dagger factory for PageLoadedAnalytics. create() stores the AnalyticsTracker provider, and each
 * get() resolves that provider and constructs a new PageLoadedAnalytics around the tracker. No
 * scope is declared, so the factory does no caching of its own.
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
public final class PageLoadedAnalytics_Factory implements Factory<PageLoadedAnalytics> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private PageLoadedAnalytics_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public PageLoadedAnalytics get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static PageLoadedAnalytics_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new PageLoadedAnalytics_Factory(analyticsTrackerProvider);
  }

  /**
   * Builds the analytics from an already resolved tracker. get() uses it, and callers without a
   * provider can use it too.
   */
  public static PageLoadedAnalytics newInstance(AnalyticsTracker analyticsTracker) {
    return new PageLoadedAnalytics(analyticsTracker);
  }
}
