/*
 * Creates UserProfileTracker for Dagger from a PerformanceManager provider. create() stores the
 * provider, and get() resolves it and passes the manager to newInstance(), which calls the
 * constructor. The factory itself builds a new tracker on every get().
 */
package com.selmetec.youla.features.user_profile.domain;

import com.selmetec.youla.base.performance.PerformanceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.Reusable")
public final class UserProfileTracker_Factory implements Factory<UserProfileTracker> {
  private final Provider<PerformanceManager> performanceManager;

  private UserProfileTracker_Factory(Provider<PerformanceManager> performanceManager) {
    this.performanceManager = performanceManager;
  }

  @Override
  public UserProfileTracker get() {
    return newInstance(performanceManager.get());
  }

  public static UserProfileTracker_Factory create(
      Provider<PerformanceManager> performanceManager) {
    return new UserProfileTracker_Factory(performanceManager);
  }

  public static UserProfileTracker newInstance(PerformanceManager manager) {
    return new UserProfileTracker(manager);
  }
}
