/*
 * Unscoped Dagger factory that builds a new RateAnalytics on each get(), handing it the YTracker
 * resolved from the stored provider at that moment.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RateAnalytics_Factory implements Factory<RateAnalytics> {
  private final Provider<YTracker> trackerProvider;

  public RateAnalytics_Factory(Provider<YTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public RateAnalytics get() {
    return newInstance(trackerProvider.get());
  }

  /**
   * Returns a fresh factory per call; the tracker is not resolved until get().
   */
  public static RateAnalytics_Factory create(Provider<YTracker> trackerProvider) {
    return new RateAnalytics_Factory(trackerProvider);
  }

  public static RateAnalytics newInstance(YTracker tracker) {
    return new RateAnalytics(tracker);
  }
}
