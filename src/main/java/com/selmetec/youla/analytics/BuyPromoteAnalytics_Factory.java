/*
 * Dagger factory that builds BuyPromoteAnalytics from a YTracker rather than an AnalyticsTracker.
 * create() keeps the tracker provider; each get() resolves a tracker and passes it to newInstance,
 * which constructs the analytics object.
 */
package com.selmetec.youla.analytics;

import com.selmetec.youla.analitycs.api.YTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BuyPromoteAnalytics_Factory implements Factory<BuyPromoteAnalytics> {
  private final Provider<YTracker> trackerProvider;

  private BuyPromoteAnalytics_Factory(Provider<YTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public BuyPromoteAnalytics get() {
    // No instance is kept, so each call produces a new BuyPromoteAnalytics.
    return newInstance(trackerProvider.get());
  }

  public static BuyPromoteAnalytics_Factory create(Provider<YTracker> trackerProvider) {
    return new BuyPromoteAnalytics_Factory(trackerProvider);
  }

  public static BuyPromoteAnalytics newInstance(YTracker tracker) {
    return new BuyPromoteAnalytics(tracker);
  }
}
