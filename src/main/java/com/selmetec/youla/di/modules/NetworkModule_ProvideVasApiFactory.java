/*
 * Supplies a VasApi for injection. The module's provideVasApi builds it from an ApiUrlProvider and
 * a RequestManager. create stores the providers without resolving them. get fetches the URL
 * provider and then the request manager on each call and passes them through the static helper,
 * which fails on a null result.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.api.VasApi;
import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideVasApiFactory implements Factory<VasApi> {
  private final NetworkModule module;

  /**
   * URL source; it is resolved first in get.
   */
  private final Provider<ApiUrlProvider> apiUrlProvider;

  /**
   * Request manager source; it is resolved second in get.
   */
  private final Provider<RequestManager> requestManagerProvider;

  public NetworkModule_ProvideVasApiFactory(
      NetworkModule module,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.module = module;
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public VasApi get() {
    // No result is kept, so every call yields whatever the module builds from the freshly resolved
    // inputs.
    return provideVasApi(module, apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static NetworkModule_ProvideVasApiFactory create(
      NetworkModule module,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new NetworkModule_ProvideVasApiFactory(module, apiUrlProvider, requestManagerProvider);
  }

  public static VasApi provideVasApi(NetworkModule instance, ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    // A null return from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideVasApi(apiUrlProvider, requestManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
