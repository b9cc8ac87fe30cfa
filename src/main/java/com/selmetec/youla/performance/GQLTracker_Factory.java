/*
 * Builds GQLTracker objects for Dagger, fetching the PerformanceManager from the stored provider
 * on each get() and passing it to the constructor through newInstance.
 */
package com.selmetec.youla.performance;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GQLTracker_Factory implements Factory<GQLTracker> {
  private final Provider<PerformanceManager> performanceManagerProvider;

  public GQLTracker_Factory(Provider<PerformanceManager> performanceManagerProvider) {
    this.performanceManagerProvider = performanceManagerProvider;
  }

  @Override
  public GQLTracker get() {
    // Each call creates a separate tracker, with the PerformanceManager it wraps taken freshly
    // from the provider.
    return newInstance(performanceManagerProvider.get());
  }

  public static GQLTracker_Factory create(
      Provider<PerformanceManager> performanceManagerProvider) {
    return new GQLTracker_Factory(performanceManagerProvider);
  }

  public static GQLTracker newInstance(PerformanceManager performanceManager) {
    return new GQLTracker(performanceManager);
  }
}
