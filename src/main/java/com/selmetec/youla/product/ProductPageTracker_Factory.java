/*
 * Builds ProductPageTracker for Dagger injection from a performance manager and an A/B config
 * provider. create() captures both providers, and get() resolves them and passes them to
 * newInstance, which invokes the tracker's constructor.
 */
package com.selmetec.youla.product;

import com.selmetec.youla.base.performance.PerformanceManager;
import com.selmetec.youla.config.api.AbConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope is only recorded here as metadata. This factory keeps no instance itself, so
 * each get() call constructs a new tracker.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProductPageTracker_Factory implements Factory<ProductPageTracker> {
  private final Provider<PerformanceManager> performanceManagerProvider;

  private final Provider<AbConfigProvider> abConfigProviderProvider;

  private ProductPageTracker_Factory(Provider<PerformanceManager> performanceManagerProvider,
      Provider<AbConfigProvider> abConfigProviderProvider) {
    this.performanceManagerProvider = performanceManagerProvider;
    this.abConfigProviderProvider = abConfigProviderProvider;
  }

  @Override
  public ProductPageTracker get() {
    // The performance manager is resolved before the A/B config provider, following the
    // constructor's parameter order.
    return newInstance(performanceManagerProvider.get(), abConfigProviderProvider.get());
  }

  public static ProductPageTracker_Factory create(
      Provider<PerformanceManager> performanceManagerProvider,
      Provider<AbConfigProvider> abConfigProviderProvider) {
    return new ProductPageTracker_Factory(performanceManagerProvider, abConfigProviderProvider);
  }

  public static ProductPageTracker newInstance(PerformanceManager performanceManager,
      AbConfigProvider abConfigProvider) {
    return new ProductPageTracker(performanceManager, abConfigProvider);
  }
}
