/*
 * Builds ProductPageTracker objects for Dagger by obtaining a PerformanceManager from the stored
 * provider whenever get() runs and passing it to the constructor via newInstance.
 */
package com.selmetec.youla.performance;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductPageTracker_Factory implements Factory<ProductPageTracker> {
  private final Provider<PerformanceManager> performanceManagerProvider;

  public ProductPageTracker_Factory(Provider<PerformanceManager> performanceManagerProvider) {
    this.performanceManagerProvider = performanceManagerProvider;
  }

  @Override
  public ProductPageTracker get() {
    // Nothing is cached in the factory, so every call returns a newly constructed tracker.
    return newInstance(performanceManagerProvider.get());
  }

  public static ProductPageTracker_Factory create(
      Provider<PerformanceManager> performanceManagerProvider) {
    return new ProductPageTracker_Factory(performanceManagerProvider);
  }

  /**
   * Also callable directly with a PerformanceManager already in hand.
   */
  public static ProductPageTracker newInstance(PerformanceManager performanceManager) {
    return new ProductPageTracker(performanceManager);
  }
}
