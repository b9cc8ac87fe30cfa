/*
 * Dagger factory for SearchAnalyticsImpl. It stores the AnalyticsTracker provider passed to
 * create() and, on each get(), resolves a tracker and constructs a new SearchAnalyticsImpl. No
 * scope is declared and no instance is cached.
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
public final class SearchAnalyticsImpl_Factory implements Factory<SearchAnalyticsImpl> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private SearchAnalyticsImpl_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public SearchAnalyticsImpl get() {
    // Resolution happens per call, so a provider that yields new trackers gives each instance its
    // own.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static SearchAnalyticsImpl_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SearchAnalyticsImpl_Factory(analyticsTrackerProvider);
  }

  public static SearchAnalyticsImpl newInstance(AnalyticsTracker analyticsTracker) {
    return new SearchAnalyticsImpl(analyticsTracker);
  }
}
