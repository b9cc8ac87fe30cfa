/*
 * Dagger factory for this package's Filter class, built from an AnalyticsTracker provider; get()
 * resolves the tracker per call and returns a fresh Filter made by newInstance.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Filter_Factory implements Factory<Filter> {
  private final Provider<AnalyticsTracker> trackerProvider;

  public Filter_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public Filter get() {
    return newInstance(trackerProvider.get());
  }

  public static Filter_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new Filter_Factory(trackerProvider);
  }

  public static Filter newInstance(AnalyticsTracker tracker) {
    return new Filter(tracker);
  }
}
