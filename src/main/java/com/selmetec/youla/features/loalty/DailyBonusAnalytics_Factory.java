/*
 * Dagger Factory that builds DailyBonusAnalytics around an AnalyticsTracker. create captures the
 * tracker provider, and each get() resolves it and delegates to newInstance. newInstance can also
 * be used directly when a tracker is already available.
 */
package com.selmetec.youla.features.loalty;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DailyBonusAnalytics_Factory implements Factory<DailyBonusAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private DailyBonusAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public DailyBonusAnalytics get() {
    // The tracker is fetched at call time, so each DailyBonusAnalytics gets whatever the provider
    // returns then.
    return newInstance(trackerProvider.get());
  }

  public static DailyBonusAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new DailyBonusAnalytics_Factory(trackerProvider);
  }

  public static DailyBonusAnalytics newInstance(AnalyticsTracker tracker) {
    return new DailyBonusAnalytics(tracker);
  }
}
