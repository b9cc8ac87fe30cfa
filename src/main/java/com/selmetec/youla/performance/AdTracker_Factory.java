/*
 * Supplies AdTracker objects to Dagger, constructing each one through newInstance around a
 * PerformanceManager taken from the stored Provider.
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
public final class AdTracker_Factory implements Factory<AdTracker> {
  private final Provider<PerformanceManager> managerProvider;

  public AdTracker_Factory(Provider<PerformanceManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public AdTracker get() {
    // The manager is looked up on every get rather than once in the constructor, so the provider
    // decides whether trackers share one manager.
    return newInstance(managerProvider.get());
  }

  public static AdTracker_Factory create(Provider<PerformanceManager> managerProvider) {
    return new AdTracker_Factory(managerProvider);
  }

  public static AdTracker newInstance(PerformanceManager manager) {
    return new AdTracker(manager);
  }
}
