/*
 * Supplies a PriceCommissionApi for injection. It passes an ApiUrlProvider and a RequestManager,
 * each taken from its own provider, to the module's providePriceCommissionApi. The constructor and
 * create only store the module and the two providers, and nothing is resolved until get is called.
 * The static provide method checks that the module did not return null.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.api.PriceCommissionApi;
import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidePriceCommissionApiFactory implements Factory<PriceCommissionApi> {
  private final NetworkModule module;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  /**
   * Request manager source; it is resolved after the URL provider in get.
   */
  private final Provider<RequestManager> requestManagerProvider;

  public NetworkModule_ProvidePriceCommissionApiFactory(
      NetworkModule module,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.module = module;
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public PriceCommissionApi get() {
    // Both providers are queried on every call, URL provider first, in the module method's
    // parameter order.
    return providePriceCommissionApi(module, apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static NetworkModule_ProvidePriceCommissionApiFactory create(
      NetworkModule module,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new NetworkModule_ProvidePriceCommissionApiFactory(module, apiUrlProvider, requestManagerProvider);
  }

  public static PriceCommissionApi providePriceCommissionApi(NetworkModule instance,
      ApiUrlProvider apiUrlProvider, RequestManager requestManager) {
    // Throws a NullPointerException with this message when the module returns null, so no null
    // PriceCommissionApi is ever injected.
    return Preconditions.checkNotNull(instance.providePriceCommissionApi(apiUrlProvider, requestManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
