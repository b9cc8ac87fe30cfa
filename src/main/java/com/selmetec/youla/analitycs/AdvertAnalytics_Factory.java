/*
 * Dagger factory that builds AdvertAnalytics from an AnalyticsTracker provider; get() asks the
 * provider for a tracker on each call and passes it to newInstance, which calls the constructor
 * directly.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertAnalytics_Factory implements Factory<AdvertAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  public AdvertAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AdvertAnalytics get() {
    return newInstance(trackerProvider.get());
  }

  public static AdvertAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new AdvertAnalytics_Factory(trackerProvider);
  }

  public static AdvertAnalytics newInstance(AnalyticsTracker tracker) {
    return new AdvertAnalytics(tracker);
  }
}
