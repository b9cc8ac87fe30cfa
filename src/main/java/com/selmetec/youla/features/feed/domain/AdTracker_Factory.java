/*
 * Creates an AdTracker around the PerformanceManager. Each get() resolves the manager from its
 * provider and builds a new tracker; the scope metadata is empty, so nothing here keeps a single
 * instance.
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
@ScopeMetadata
public final class AdTracker_Factory implements Factory<AdTracker> {
  private final Provider<PerformanceManager> performanceManagerProvider;

  private AdTracker_Factory(Provider<PerformanceManager> performanceManagerProvider) {
    this.performanceManagerProvider = performanceManagerProvider;
  }

  @Override
  public AdTracker get() {
    // The manager is resolved eagerly, before the tracker is constructed.
    return newInstance(performanceManagerProvider.get());
  }

  public static AdTracker_Factory create(
      Provider<PerformanceManager> performanceManagerProvider) {
    return new AdTracker_Factory(performanceManagerProvider);
  }

  /**
   * Static entry that builds the tracker directly from an already resolved manager.
   */
  public static AdTracker newInstance(PerformanceManager performanceManager) {
    return new AdTracker(performanceManager);
  }
}
