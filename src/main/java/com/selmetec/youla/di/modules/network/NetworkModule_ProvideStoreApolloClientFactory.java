/*
 * Supplies the ApolloClient binding by passing an OkHttpClient and an ApiUrlProvider to
 * NetworkModule.provideStoreApolloClient. On every call, get() resolves both providers, delegates
 * to the static method and lets it reject a null result; the Singleton scope and the two
 * qualifiers are only recorded as annotations.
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

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.selmetec.youla.di.qualifier.CachedQualifier",
    "com.selmetec.youla.network.di.dualifier.ApolloOkHttpClient"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideStoreApolloClientFactory implements Factory<ApolloClient> {
  private final NetworkModule networkModule;

  // Unlike in the RequestManager factory, this client is resolved eagerly in get(), before the
  // module method runs.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private NetworkModule_ProvideStoreApolloClientFactory(NetworkModule networkModule,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ApiUrlProvider> apiUrlProvider) {
    this.networkModule = networkModule;
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public ApolloClient get() {
    // Resolves the OkHttpClient before the ApiUrlProvider; if either throws, the module is never
    // called.
    return provideStoreApolloClient(networkModule, okHttpClientProvider.get(), apiUrlProvider.get());
  }

  public static NetworkModule_ProvideStoreApolloClientFactory create(NetworkModule networkModule,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ApiUrlProvider> apiUrlProvider) {
    return new NetworkModule_ProvideStoreApolloClientFactory(networkModule, okHttpClientProvider, apiUrlProvider);
  }

  // Throws a NullPointerException through checkNotNullFromProvides if the module returns null, so
  // an ApolloClient obtained here is never null.
  public static ApolloClient provideStoreApolloClient(NetworkModule instance,
      OkHttpClient okHttpClient, ApiUrlProvider apiUrlProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideStoreApolloClient(okHttpClient, apiUrlProvider));
  }
}
