/*
 * Provides BuyPromoteAnalytics, whose constructor takes a YTracker directly rather than an
 * AnalyticsHolder. get() resolves the tracker from trackerProvider on each call and returns a new
 * BuyPromoteAnalytics through newInstance. create() only stores the provider, so no tracker is
 * requested until the first get().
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BuyPromoteAnalytics_Factory implements Factory<BuyPromoteAnalytics> {
  private final Provider<YTracker> trackerProvider;

  public BuyPromoteAnalytics_Factory(Provider<YTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public BuyPromoteAnalytics get() {
    return newInstance(trackerProvider.get());
  }

  public static BuyPromoteAnalytics_Factory create(Provider<YTracker> trackerProvider) {
    return new BuyPromoteAnalytics_Factory(trackerProvider);
  }

  public static BuyPromoteAnalytics newInstance(YTracker tracker) {
    return new BuyPromoteAnalytics(tracker);
  }
}
