/*
 * Builds UserProfileTracker objects for Dagger, taking the PerformanceManager from the stored
 * provider each time get() is called and passing it to the constructor via newInstance.
 */
package com.selmetec.youla.performance;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileTracker_Factory implements Factory<UserProfileTracker> {
  private final Provider<PerformanceManager> performanceManagerProvider;

  public UserProfileTracker_Factory(Provider<PerformanceManager> performanceManagerProvider) {
    this.performanceManagerProvider = performanceManagerProvider;
  }

  @Override
  public UserProfileTracker get() {
    // No instance is kept; every call yields a new tracker wrapping the provider's current
    // PerformanceManager.
    return newInstance(performanceManagerProvider.get());
  }

  public static UserProfileTracker_Factory create(
      Provider<PerformanceManager> performanceManagerProvider) {
    return new UserProfileTracker_Factory(performanceManagerProvider);
  }

  public static UserProfileTracker newInstance(PerformanceManager performanceManager) {
    return new UserProfileTracker(performanceManager);
  }
}
