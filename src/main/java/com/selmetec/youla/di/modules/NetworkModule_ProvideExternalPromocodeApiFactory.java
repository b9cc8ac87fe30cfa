/*
 * Yields an ExternalPromocodeApi by passing an ApiUrlProvider and a RequestManager, both resolved
 * from providers at get() time, to NetworkModule.provideExternalPromocodeApi. Which RequestManager
 * arrives is decided by the binding behind requestManagerProvider; this class only forwards what
 * the provider returns.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.api.ExternalPromocodeApi;
import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideExternalPromocodeApiFactory implements Factory<ExternalPromocodeApi> {
  private final NetworkModule module;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public NetworkModule_ProvideExternalPromocodeApiFactory(
      NetworkModule module,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.module = module;
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public ExternalPromocodeApi get() {
    // The URL provider is resolved first, then the request manager, and both are resolved anew on
    // every call.
    return provideExternalPromocodeApi(module, apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static NetworkModule_ProvideExternalPromocodeApiFactory create(NetworkModule module,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new NetworkModule_ProvideExternalPromocodeApiFactory(module, apiUrlProvider, requestManagerProvider);
  }

  public static ExternalPromocodeApi provideExternalPromocodeApi(NetworkModule instance,
      ApiUrlProvider apiUrlProvider, RequestManager requestManager) {
    // The module's result must be non-null; a null becomes a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(instance.provideExternalPromocodeApi(apiUrlProvider, requestManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
