/*
 * Produces TariffApi from the same two dependencies as the banner API factory, a URL provider and
 * a request manager. get() resolves each provider per call and hands the values to newInstance(),
 * which invokes the constructor.
 */
package com.selmetec.youla.tariff.data.api;

import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so this factory caches nothing and returns a new TariffApi on each get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TariffApi_Factory implements Factory<TariffApi> {
  private final Provider<ApiUrlProvider> apiUrlProviderProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private TariffApi_Factory(Provider<ApiUrlProvider> apiUrlProviderProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProviderProvider = apiUrlProviderProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public TariffApi get() {
    // Resolution order is URL provider, then request manager, matching the constructor parameters.
    return newInstance(apiUrlProviderProvider.get(), requestManagerProvider.get());
  }

  public static TariffApi_Factory create(Provider<ApiUrlProvider> apiUrlProviderProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new TariffApi_Factory(apiUrlProviderProvider, requestManagerProvider);
  }

  /**
   * Builds a TariffApi straight from given dependencies, bypassing providers.
   */
  public static TariffApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new TariffApi(apiUrlProvider, requestManager);
  }
}
