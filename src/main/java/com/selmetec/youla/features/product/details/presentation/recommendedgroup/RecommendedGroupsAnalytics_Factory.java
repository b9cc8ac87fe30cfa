/*
 * Builds RecommendedGroupsAnalytics for Dagger. create wraps a tracker provider, and each get call
 * pulls a tracker from it and hands it to newInstance, which calls the constructor directly.
 */
package com.selmetec.youla.features.product.details.presentation.recommendedgroup;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendedGroupsAnalytics_Factory implements Factory<RecommendedGroupsAnalytics> {
  /**
   * Kept for the factory's whole lifetime and queried again on every get call, so whether callers
   * share one tracker depends on how this provider is bound.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private RecommendedGroupsAnalytics_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public RecommendedGroupsAnalytics get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static RecommendedGroupsAnalytics_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new RecommendedGroupsAnalytics_Factory(analyticsTrackerProvider);
  }

  public static RecommendedGroupsAnalytics newInstance(AnalyticsTracker analyticsTracker) {
    return new RecommendedGroupsAnalytics(analyticsTracker);
  }
}
