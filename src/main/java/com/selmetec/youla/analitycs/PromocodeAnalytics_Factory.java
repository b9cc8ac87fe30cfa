/*
 * Dagger factory that builds PromocodeAnalytics around a YTracker. get() takes the tracker from
 * the stored provider on each call and passes it to newInstance, so every call returns a new
 * instance.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromocodeAnalytics_Factory implements Factory<PromocodeAnalytics> {
  private final Provider<YTracker> yTrackerProvider;

  public PromocodeAnalytics_Factory(Provider<YTracker> yTrackerProvider) {
    this.yTrackerProvider = yTrackerProvider;
  }

  @Override
  public PromocodeAnalytics get() {
    return newInstance(yTrackerProvider.get());
  }

  public static PromocodeAnalytics_Factory create(Provider<YTracker> yTrackerProvider) {
    return new PromocodeAnalytics_Factory(yTrackerProvider);
  }

  public static PromocodeAnalytics newInstance(YTracker yTracker) {
    return new PromocodeAnalytics(yTracker);
  }
}
