/*
 * Dagger factory for FirePromoAnalytics, built around an AnalyticsTracker. create() stores the
 * provider once; every get() resolves a tracker and routes it through newInstance to the
 * constructor.
 */
package com.selmetec.youla.analytics;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirePromoAnalytics_Factory implements Factory<FirePromoAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private FirePromoAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public FirePromoAnalytics get() {
    // With no scope, repeated calls construct separate FirePromoAnalytics objects.
    return newInstance(trackerProvider.get());
  }

  public static FirePromoAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new FirePromoAnalytics_Factory(trackerProvider);
  }

  public static FirePromoAnalytics newInstance(AnalyticsTracker tracker) {
    return new FirePromoAnalytics(tracker);
  }
}
