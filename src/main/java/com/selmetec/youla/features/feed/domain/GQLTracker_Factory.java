/*
 * Creates a GQLTracker around the PerformanceManager. The scope metadata names Singleton, but this
 * class builds a new tracker on every get(), so it keeps no single instance itself.
 */
package com.selmetec.youla.features.feed.domain;

import com.selmetec.youla.base.performance.PerformanceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class GQLTracker_Factory implements Factory<GQLTracker> {
  private final Provider<PerformanceManager> performanceManagerProvider;

  private GQLTracker_Factory(Provider<PerformanceManager> performanceManagerProvider) {
    this.performanceManagerProvider = performanceManagerProvider;
  }

  @Override
  public GQLTracker get() {
    // Resolves the manager first, then constructs; if the provider throws, no tracker is made.
    return newInstance(performanceManagerProvider.get());
  }

  public static GQLTracker_Factory create(
      Provider<PerformanceManager> performanceManagerProvider) {
    return new GQLTracker_Factory(performanceManagerProvider);
  }

  /**
   * Usable without any provider when the manager is already at hand.
   */
  public static GQLTracker newInstance(PerformanceManager performanceManager) {
    return new GQLTracker(performanceManager);
  }
}
