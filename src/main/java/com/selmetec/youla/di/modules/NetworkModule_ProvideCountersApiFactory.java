/*
 * Supplies a CountersApi built by NetworkModule.provideCountersApi from an ApiUrlProvider and a
 * RequestManager. Both dependencies are held as providers and resolved only when get() runs, once
 * each per call, so the factory can be created before those objects exist.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.api.CountersApi;
import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideCountersApiFactory implements Factory<CountersApi> {
  private final NetworkModule module;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public NetworkModule_ProvideCountersApiFactory(
      NetworkModule module,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.module = module;
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public CountersApi get() {
    // Nothing is remembered between calls; every get() re-resolves both providers and invokes the
    // module method again.
    return provideCountersApi(module, apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static NetworkModule_ProvideCountersApiFactory create(NetworkModule module,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new NetworkModule_ProvideCountersApiFactory(module, apiUrlProvider, requestManagerProvider);
  }

  public static CountersApi provideCountersApi(NetworkModule instance,
      ApiUrlProvider apiUrlProvider, RequestManager requestManager) {
    // Callers that already hold the two objects can use this static path directly and still get
    // the non-null guarantee.
    return Preconditions.checkNotNull(instance.provideCountersApi(apiUrlProvider, requestManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
