/*
 * Dagger factory for CarouselAnalytics with one AnalyticsTracker dependency; get() asks the
 * provider for a tracker each time and passes it to newInstance, which calls the constructor, so
 * the factory reuses no instance.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarouselAnalytics_Factory implements Factory<CarouselAnalytics> {
  private final Provider<AnalyticsTracker> trackerProvider;

  public CarouselAnalytics_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public CarouselAnalytics get() {
    return newInstance(trackerProvider.get());
  }

  public static CarouselAnalytics_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new CarouselAnalytics_Factory(trackerProvider);
  }

  public static CarouselAnalytics newInstance(AnalyticsTracker tracker) {
    return new CarouselAnalytics(tracker);
  }
}
