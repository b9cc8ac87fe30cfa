/*
 * Dagger factory that builds VisitAdFromMain from an AnalyticsTracker. The provider is stored at
 * construction and queried on each get(), and the tracker goes to newInstance, which creates a new
 * object every time.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisitAdFromMain_Factory implements Factory<VisitAdFromMain> {
  private final Provider<AnalyticsTracker> trackerProvider;

  public VisitAdFromMain_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public VisitAdFromMain get() {
    return newInstance(trackerProvider.get());
  }

  public static VisitAdFromMain_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new VisitAdFromMain_Factory(trackerProvider);
  }

  public static VisitAdFromMain newInstance(AnalyticsTracker tracker) {
    return new VisitAdFromMain(tracker);
  }
}
