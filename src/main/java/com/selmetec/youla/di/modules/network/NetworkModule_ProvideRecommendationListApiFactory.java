/*
 * Produces a RecommendedProductsApi through NetworkModule.provideRecommendationListApi, giving it
 * a freshly resolved ApiUrlProvider and RequestManager on each get(). The bound type and the
 * module method name differ: callers request RecommendedProductsApi, while the module method is
 * provideRecommendationListApi. No scope and no qualifiers are recorded, and nothing is cached
 * between calls.
 */
package com.selmetec.youla.di.modules.network;

import com.selmetec.youla.features.recommended_list.data.RecommendedProductsApi;
import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideRecommendationListApiFactory
    implements Factory<RecommendedProductsApi> {
  private final NetworkModule module;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private NetworkModule_ProvideRecommendationListApiFactory(
      NetworkModule module,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.module = module;
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public RecommendedProductsApi get() {
    // Both providers are resolved before the module method runs, URL provider first.
    return provideRecommendationListApi(
        module, apiUrlProvider.get(), requestManagerProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static NetworkModule_ProvideRecommendationListApiFactory create(
      NetworkModule module,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new NetworkModule_ProvideRecommendationListApiFactory(
        module, apiUrlProvider, requestManagerProvider);
  }

  public static RecommendedProductsApi provideRecommendationListApi(
      NetworkModule instance, ApiUrlProvider apiUrlProvider, RequestManager requestManager) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRecommendationListApi(apiUrlProvider, requestManager));
  }
}
