/*
 * Supplies RecommendationTechAnalytics instances to a Dagger component by taking an
 * AnalyticsTracker from the stored provider and passing it to the constructor.
 */
package com.selmetec.youla.core.impl.domain.recommendation_tech;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendationTechAnalytics_Factory implements Factory<RecommendationTechAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private RecommendationTechAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public RecommendationTechAnalytics get() {
    // Asks the tracker provider afresh on every call and builds a new analytics object each time;
    // whether the tracker itself is shared depends on how its provider is bound.
    return newInstance(trackerProvider.get());
  }

  public static RecommendationTechAnalytics_Factory create(
      Provider<AnalyticsTracker> trackerProvider) {
    return new RecommendationTechAnalytics_Factory(trackerProvider);
  }

  public static RecommendationTechAnalytics newInstance(AnalyticsTracker tracker) {
    return new RecommendationTechAnalytics(tracker);
  }
}
