/*
 * Produces the ApolloClient by passing an OkHttpClient and an ApiUrlProvider to
 * NetworkModule.provideApolloClient. Each get() resolves both providers and calls the module, and
 * a null result becomes a NullPointerException. The Singleton scope metadata expects the component
 * to reuse one instance, since this factory does not cache.
 */
package com.selmetec.youla.di.modules.network;

import com.selmetec.youla.network.ApiUrlProvider;
import com.apollographql.apollo.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

/**
 * The recorded ApolloOkHttpClient qualifier picks one OkHttpClient binding out of the several that
 * share that type.
 */
@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.network.di.dualifier.ApolloOkHttpClient")
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvideApolloClientFactory implements Factory<ApolloClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private NetworkModule_ProvideApolloClientFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ApiUrlProvider> apiUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public ApolloClient get() {
    // The OkHttpClient provider is resolved first, so any failure while building that client
    // surfaces before the URL provider is asked.
    return provideApolloClient(module, okHttpClientProvider.get(), apiUrlProvider.get());
  }

  public static NetworkModule_ProvideApolloClientFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ApiUrlProvider> apiUrlProvider) {
    return new NetworkModule_ProvideApolloClientFactory(module, okHttpClientProvider, apiUrlProvider);
  }

  public static ApolloClient provideApolloClient(NetworkModule instance, OkHttpClient okHttpClient,
      ApiUrlProvider apiUrlProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideApolloClient(okHttpClient, apiUrlProvider));
  }
}
