/*
 * Unscoped Dagger factory for SafePayAnalytics. Each get() resolves the YTracker provider and
 * constructs a new instance from it.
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
public final class SafePayAnalytics_Factory implements Factory<SafePayAnalytics> {
  private final Provider<YTracker> trackerProvider;

  public SafePayAnalytics_Factory(Provider<YTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SafePayAnalytics get() {
    return newInstance(trackerProvider.get());
  }

  /**
   * Returns a new factory per call and only captures the provider.
   */
  public static SafePayAnalytics_Factory create(Provider<YTracker> trackerProvider) {
    return new SafePayAnalytics_Factory(trackerProvider);
  }

  /**
   * Builds directly from an existing tracker, with no provider involved.
   */
  public static SafePayAnalytics newInstance(YTracker tracker) {
    return new SafePayAnalytics(tracker);
  }
}
