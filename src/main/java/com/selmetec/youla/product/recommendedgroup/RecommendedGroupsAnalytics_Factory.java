/*
 * Supplies RecommendedGroupsAnalytics objects to Dagger. On each get() call the factory resolves
 * an AnalyticsTracker from its provider and passes it through newInstance to the constructor.
 * create wraps a provider in a factory, and newInstance builds the object directly from an already
 * resolved tracker.
 */
package com.selmetec.youla.product.recommendedgroup;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendedGroupsAnalytics_Factory implements Factory<RecommendedGroupsAnalytics> {
  /**
   * The provider yields an AnalyticsTracker, which newInstance passes in as its analyticsHolder
   * argument.
   */
  private final Provider<AnalyticsTracker> analyticsHolderProvider;

  public RecommendedGroupsAnalytics_Factory(Provider<AnalyticsTracker> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public RecommendedGroupsAnalytics get() {
    // Nothing is kept between calls, so each call returns a new analytics object.
    return newInstance(analyticsHolderProvider.get());
  }

  public static RecommendedGroupsAnalytics_Factory create(
      Provider<AnalyticsTracker> analyticsHolderProvider) {
    return new RecommendedGroupsAnalytics_Factory(analyticsHolderProvider);
  }

  public static RecommendedGroupsAnalytics newInstance(AnalyticsTracker analyticsHolder) {
    return new RecommendedGroupsAnalytics(analyticsHolder);
  }
}
