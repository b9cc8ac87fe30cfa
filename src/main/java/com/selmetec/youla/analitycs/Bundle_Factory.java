/*
 * Dagger factory producing this package's Bundle type, not Android's, from an AnalyticsTracker;
 * each get() resolves the tracker and constructs a new Bundle via newInstance.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Bundle_Factory implements Factory<Bundle> {
  private final Provider<AnalyticsTracker> trackerProvider;

  public Bundle_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public Bundle get() {
    return newInstance(trackerProvider.get());
  }

  public static Bundle_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new Bundle_Factory(trackerProvider);
  }

  public static Bundle newInstance(AnalyticsTracker tracker) {
    return new Bundle(tracker);
  }
}
