/*
 * Supplies RecommendedSellerAnalytics to Dagger from a single AnalyticsTracker provider. create()
 * stores the provider without calling it. Each get() asks the provider for a tracker and builds a
 * new analytics object through newInstance(), which can also be called directly with a tracker
 * that is already resolved.
 */
package com.selmetec.youla.features.user_profile.domain;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RecommendedSellerAnalytics_Factory implements Factory<RecommendedSellerAnalytics> {
  private final Provider<AnalyticsTracker> tracker;

  private RecommendedSellerAnalytics_Factory(Provider<AnalyticsTracker> tracker) {
    this.tracker = tracker;
  }

  @Override
  public RecommendedSellerAnalytics get() {
    // One tracker lookup per call, so no instance is kept between calls.
    return newInstance(tracker.get());
  }

  public static RecommendedSellerAnalytics_Factory create(
      Provider<AnalyticsTracker> tracker) {
    return new RecommendedSellerAnalytics_Factory(tracker);
  }

  public static RecommendedSellerAnalytics newInstance(AnalyticsTracker tracker) {
    return new RecommendedSellerAnalytics(tracker);
  }
}
