/*
 * Supplies MyProfileTracker objects to Dagger, each constructed by newInstance around the
 * PerformanceManager that the stored Provider returns when get runs.
 */
package com.selmetec.youla.performance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyProfileTracker_Factory implements Factory<MyProfileTracker> {
  private final Provider<PerformanceManager> managerProvider;

  public MyProfileTracker_Factory(Provider<PerformanceManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public MyProfileTracker get() {
    return newInstance(managerProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved or built until get is called on the returned
   * factory, and every such call builds a new tracker.
   */
  public static MyProfileTracker_Factory create(Provider<PerformanceManager> managerProvider) {
    return new MyProfileTracker_Factory(managerProvider);
  }

  public static MyProfileTracker newInstance(PerformanceManager manager) {
    return new MyProfileTracker(manager);
  }
}
