/*
 * Supplies the ApolloClient that NetworkModule builds from an OkHttpClient, an ApiUrlProvider and
 * a YExecutors. Build the factory with the constructor or create(). get() then resolves the three
 * Providers in parameter order and calls the static provideApolloClient, which makes the module
 * call and rejects a null result.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.providers.ApiUrlProvider;
import com.selmetec.youla.utils.YExecutors;
import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideApolloClientFactory implements Factory<ApolloClient> {
  private final NetworkModule module;

  /**
   * HTTP client handed to the module for building the ApolloClient; it is resolved on each get().
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  public NetworkModule_ProvideApolloClientFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ApiUrlProvider> apiUrlProvider,
      Provider<YExecutors> yExecutorsProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.yExecutorsProvider = yExecutorsProvider;
  }

  @Override
  public ApolloClient get() {
    // Argument evaluation is left to right, so the OkHttpClient is resolved first. If it throws,
    // the ApiUrlProvider and YExecutors are not requested.
    return provideApolloClient(module, okHttpClientProvider.get(), apiUrlProvider.get(), yExecutorsProvider.get());
  }

  public static NetworkModule_ProvideApolloClientFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ApiUrlProvider> apiUrlProvider,
      Provider<YExecutors> yExecutorsProvider) {
    // Static equivalent of the constructor; no Provider is resolved here.
    return new NetworkModule_ProvideApolloClientFactory(module, okHttpClientProvider, apiUrlProvider, yExecutorsProvider);
  }

  public static ApolloClient provideApolloClient(NetworkModule instance,
      OkHttpClient okHttpClient, ApiUrlProvider apiUrlProvider, YExecutors yExecutors) {
    // A null ApolloClient from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNull(instance.provideApolloClient(okHttpClient, apiUrlProvider, yExecutors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
