/*
 * Produces SFullTracker objects for Dagger from three dependencies, a PerformanceManager, an
 * AuthStatusProvider and a GQLTracker, each resolved from its own provider when get() is called
 * and passed in that order to the constructor through newInstance.
 */
package com.selmetec.youla.performance;

import com.selmetec.youla.domain.provider.AuthStatusProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SFullTracker_Factory implements Factory<SFullTracker> {
  private final Provider<PerformanceManager> performanceManagerProvider;

  private final Provider<AuthStatusProvider> authStatusProvider;

  /**
   * Provides the GQLTracker that the full tracker receives as its third constructor argument.
   */
  private final Provider<GQLTracker> gqlTrackerProvider;

  public SFullTracker_Factory(
      Provider<PerformanceManager> performanceManagerProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<GQLTracker> gqlTrackerProvider) {
    this.performanceManagerProvider = performanceManagerProvider;
    this.authStatusProvider = authStatusProvider;
    this.gqlTrackerProvider = gqlTrackerProvider;
  }

  @Override
  public SFullTracker get() {
    // The providers are read left to right on every call, and each call builds a new SFullTracker.
    return newInstance(performanceManagerProvider.get(), authStatusProvider.get(), gqlTrackerProvider.get());
  }

  public static SFullTracker_Factory create(
      Provider<PerformanceManager> performanceManagerProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<GQLTracker> gqlTrackerProvider) {
    return new SFullTracker_Factory(performanceManagerProvider, authStatusProvider, gqlTrackerProvider);
  }

  public static SFullTracker newInstance(PerformanceManager performanceManager,
      AuthStatusProvider authStatusProvider, GQLTracker gqlTracker) {
    return new SFullTracker(performanceManager, authStatusProvider, gqlTracker);
  }
}
