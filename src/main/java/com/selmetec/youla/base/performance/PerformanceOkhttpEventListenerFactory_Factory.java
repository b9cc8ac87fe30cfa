/*
 * Dagger factory that supplies PerformanceOkhttpEventListenerFactory with the API hosts
 * configuration and the PerformanceManager. Each get() call resolves both providers, the hosts
 * config first, and constructs a new object from them.
 */
package com.selmetec.youla.base.performance;

import com.selmetec.youla.network.ApiHostsConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is recorded only as metadata. Nothing in this class caches the result, so
 * repeated get() calls yield distinct instances.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PerformanceOkhttpEventListenerFactory_Factory implements Factory<PerformanceOkhttpEventListenerFactory> {
  private final Provider<ApiHostsConfig> apiHostsConfigProvider;

  private final Provider<PerformanceManager> performanceManagerProvider;

  private PerformanceOkhttpEventListenerFactory_Factory(
      Provider<ApiHostsConfig> apiHostsConfigProvider,
      Provider<PerformanceManager> performanceManagerProvider) {
    this.apiHostsConfigProvider = apiHostsConfigProvider;
    this.performanceManagerProvider = performanceManagerProvider;
  }

  @Override
  public PerformanceOkhttpEventListenerFactory get() {
    return newInstance(apiHostsConfigProvider.get(), performanceManagerProvider.get());
  }

  /**
   * Stores the two providers without resolving them, so nothing is built until get() runs.
   */
  public static PerformanceOkhttpEventListenerFactory_Factory create(
      Provider<ApiHostsConfig> apiHostsConfigProvider,
      Provider<PerformanceManager> performanceManagerProvider) {
    return new PerformanceOkhttpEventListenerFactory_Factory(apiHostsConfigProvider, performanceManagerProvider);
  }

  /**
   * Used by get() once both values are resolved; callers holding the config and manager can call
   * it directly and skip the providers.
   */
  public static PerformanceOkhttpEventListenerFactory newInstance(ApiHostsConfig apiHostsConfig,
      PerformanceManager performanceManager) {
    return new PerformanceOkhttpEventListenerFactory(apiHostsConfig, performanceManager);
  }
}
