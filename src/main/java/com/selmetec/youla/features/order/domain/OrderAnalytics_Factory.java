/*
 * Builds OrderAnalytics for Dagger: create stores a YTracker provider, and every get pulls a
 * tracker from it and hands it to newInstance, which runs the constructor directly.
 */
package com.selmetec.youla.features.order.domain;

import com.selmetec.youla.analitycs.api.YTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderAnalytics_Factory implements Factory<OrderAnalytics> {
  private final Provider<YTracker> trackerProvider;

  private OrderAnalytics_Factory(Provider<YTracker> trackerProvider) {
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
   * Static, so callers that already hold a tracker can build the object without a provider.
   */
  public static OrderAnalytics newInstance(YTracker tracker) {
    return new OrderAnalytics(tracker);
  }
}
