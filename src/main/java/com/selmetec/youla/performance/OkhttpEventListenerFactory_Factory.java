/*
 * Builds OkhttpEventListenerFactory objects for Dagger from an ApiHostsConfig provider and a
 * PerformanceManager provider. get resolves both, the config first, and passes them to
 * newInstance.
 */
package com.selmetec.youla.performance;

import com.selmetec.youla.providers.ApiHostsConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata records a singleton binding, but this class keeps no instance: every get
 * builds a new object, so keeping a single instance is left to the code that calls get.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OkhttpEventListenerFactory_Factory implements Factory<OkhttpEventListenerFactory> {
  private final Provider<ApiHostsConfig> configProvider;

  private final Provider<PerformanceManager> managerProvider;

  public OkhttpEventListenerFactory_Factory(Provider<ApiHostsConfig> configProvider,
      Provider<PerformanceManager> managerProvider) {
    this.configProvider = configProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public OkhttpEventListenerFactory get() {
    return newInstance(configProvider.get(), managerProvider.get());
  }

  public static OkhttpEventListenerFactory_Factory create(Provider<ApiHostsConfig> configProvider,
      Provider<PerformanceManager> managerProvider) {
    return new OkhttpEventListenerFactory_Factory(configProvider, managerProvider);
  }

  public static OkhttpEventListenerFactory newInstance(ApiHostsConfig config,
      PerformanceManager manager) {
    return new OkhttpEventListenerFactory(config, manager);
  }
}
