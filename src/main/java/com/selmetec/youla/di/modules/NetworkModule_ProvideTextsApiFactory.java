/*
 * Supplies a TextsApi for injection. The module's provideTextsApi builds it from an ApiUrlProvider
 * and a RequestManager. The two providers are stored at construction and resolved only inside get,
 * URL provider first. The static helper, which can be called without a factory, rejects a null
 * result.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.api.TextsApi;
import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideTextsApiFactory implements Factory<TextsApi> {
  private final NetworkModule module;

  /**
   * URL source passed first to the module method.
   */
  private final Provider<ApiUrlProvider> apiUrlProvider;

  /**
   * Request manager source passed second.
   */
  private final Provider<RequestManager> requestManagerProvider;

  public NetworkModule_ProvideTextsApiFactory(
      NetworkModule module,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.module = module;
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public TextsApi get() {
    // Each call resolves both providers again and asks the module for a new result, because the
    // factory holds none.
    return provideTextsApi(module, apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static NetworkModule_ProvideTextsApiFactory create(
      NetworkModule module,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new NetworkModule_ProvideTextsApiFactory(module, apiUrlProvider, requestManagerProvider);
  }

  public static TextsApi provideTextsApi(NetworkModule instance, ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTextsApi(apiUrlProvider, requestManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
