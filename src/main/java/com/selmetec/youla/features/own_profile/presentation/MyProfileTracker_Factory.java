/*
 * Supplies MyProfileTracker objects built around a PerformanceManager. create keeps the single
 * provider, and each get() resolves the manager and constructs a fresh tracker through
 * newInstance; this factory itself caches nothing.
 */
package com.selmetec.youla.features.own_profile.presentation;

import com.selmetec.youla.base.performance.PerformanceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyProfileTracker_Factory implements Factory<MyProfileTracker> {
  private final Provider<PerformanceManager> performanceManagerProvider;

  private MyProfileTracker_Factory(Provider<PerformanceManager> performanceManagerProvider) {
    this.performanceManagerProvider = performanceManagerProvider;
  }

  @Override
  public MyProfileTracker get() {
    return newInstance(performanceManagerProvider.get());
  }

  public static MyProfileTracker_Factory create(
      Provider<PerformanceManager> performanceManagerProvider) {
    return new MyProfileTracker_Factory(performanceManagerProvider);
  }

  /**
   * Builds a tracker straight from a resolved manager, skipping the provider.
   */
  public static MyProfileTracker newInstance(PerformanceManager performanceManager) {
    return new MyProfileTracker(performanceManager);
  }
}
