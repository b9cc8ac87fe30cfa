/*
 * Dagger factory for OrderAnalytics. Each get() call asks the stored provider for a YTracker and
 * passes it to newInstance, so every call builds a new OrderAnalytics.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderAnalytics_Factory implements Factory<OrderAnalytics> {
  private final Provider<YTracker> trackerProvider;

  public OrderAnalytics_Factory(Provider<YTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public OrderAnalytics get() {
    return newInstance(trackerProvider.get());
  }

  public static OrderAnalytics_Factory create(Provider<YTracker> trackerProvider) {
    return new OrderAnalytics_Factory(trackerProvider);
  }

  /**
   * Static construction path that get() also uses. It takes a YTracker directly, so it works
   * without a provider.
   */
  public static OrderAnalytics newInstance(YTracker tracker) {
    return new OrderAnalytics(tracker);
  }
}
