/*
 * Supplies an Apollo GraphQL ApolloClient for injection. get resolves four inputs from providers:
 * an OkHttpClient, the ApiUrlProvider, an LruNormalizedCacheFactory and YExecutors. It passes them
 * to the module's provideStoreApolloClient through the static helper, which throws a
 * NullPointerException if the module returns null. create and the constructor only store the
 * providers, so nothing is built until get runs.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.providers.ApiUrlProvider;
import com.selmetec.youla.utils.YExecutors;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.cache.normalized.lru.LruNormalizedCacheFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideStoreApolloClientFactory implements Factory<ApolloClient> {
  private final NetworkModule module;

  /**
   * HTTP client source; its value is the first argument to the module method.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * URL source; it is resolved second.
   */
  private final Provider<ApiUrlProvider> apiUrlProvider;

  /**
   * Source of Apollo's in-memory LRU normalized cache factory. Whether a fresh or a shared factory
   * arrives depends on this provider, and the module receives whatever it yields.
   */
  private final Provider<LruNormalizedCacheFactory> cacheFactoryProvider;

  /**
   * Executor source; it is resolved last, matching the module method's final parameter.
   */
  private final Provider<YExecutors> yExecutorsProvider;

  public NetworkModule_ProvideStoreApolloClientFactory(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<LruNormalizedCacheFactory> cacheFactoryProvider,
      Provider<YExecutors> yExecutorsProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.cacheFactoryProvider = cacheFactoryProvider;
    this.yExecutorsProvider = yExecutorsProvider;
  }

  @Override
  public ApolloClient get() {
    // The four get calls run in declaration order on every invocation, so each ApolloClient
    // request asks the module to build again from current provider values.
    return provideStoreApolloClient(module, okHttpClientProvider.get(), apiUrlProvider.get(), cacheFactoryProvider.get(), yExecutorsProvider.get());
  }

  public static NetworkModule_ProvideStoreApolloClientFactory create(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<LruNormalizedCacheFactory> cacheFactoryProvider,
      Provider<YExecutors> yExecutorsProvider) {
    return new NetworkModule_ProvideStoreApolloClientFactory(module, okHttpClientProvider, apiUrlProvider, cacheFactoryProvider, yExecutorsProvider);
  }

  public static ApolloClient provideStoreApolloClient(NetworkModule instance,
      OkHttpClient okHttpClient, ApiUrlProvider apiUrlProvider,
      LruNormalizedCacheFactory cacheFactory, YExecutors yExecutors) {
    // checkNotNull turns a null from the module into a NullPointerException with this message, so
    // no null ApolloClient is injected.
    return Preconditions.checkNotNull(instance.provideStoreApolloClient(okHttpClient, apiUrlProvider, cacheFactory, yExecutors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
