/*
 * Builds PacketsApi objects from an ApiUrlProvider and a RequestManager, either through a Factory
 * instance that holds providers for both or directly through the static newInstance.
 */
package com.selmetec.youla.tariff.data.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PacketsApi_Factory implements Factory<PacketsApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public PacketsApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public PacketsApi get() {
    // Each call asks both providers again, so whether repeated calls share dependencies depends on
    // how those providers are scoped.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static PacketsApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new PacketsApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static PacketsApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new PacketsApi(apiUrlProvider, requestManager);
  }
}
