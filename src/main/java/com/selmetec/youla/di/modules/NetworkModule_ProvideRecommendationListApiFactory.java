/*
 * Supplies a RecommendedProductsApi for injection. The module's provideRecommendationListApi
 * builds it from an ApiUrlProvider and a RequestManager. create and the constructor only store the
 * module and the two providers. get resolves both on each call and passes them through the static
 * helper, which fails on a null result.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;
import com.selmetec.youla.recommended_list.api.RecommendedProductsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideRecommendationListApiFactory implements Factory<RecommendedProductsApi> {
  private final NetworkModule module;

  /**
   * URL source handed to the module; it is resolved first in get.
   */
  private final Provider<ApiUrlProvider> apiUrlProvider;

  /**
   * Request manager source; it is resolved second in get.
   */
  private final Provider<RequestManager> requestManagerProvider;

  public NetworkModule_ProvideRecommendationListApiFactory(
      NetworkModule module,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.module = module;
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public RecommendedProductsApi get() {
    // Nothing is cached here, so each get produces whatever the module builds from freshly
    // resolved inputs.
    return provideRecommendationListApi(module, apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static NetworkModule_ProvideRecommendationListApiFactory create(
      NetworkModule module,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new NetworkModule_ProvideRecommendationListApiFactory(module, apiUrlProvider, requestManagerProvider);
  }

  public static RecommendedProductsApi provideRecommendationListApi(NetworkModule instance,
      ApiUrlProvider apiUrlProvider, RequestManager requestManager) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideRecommendationListApi(apiUrlProvider, requestManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
