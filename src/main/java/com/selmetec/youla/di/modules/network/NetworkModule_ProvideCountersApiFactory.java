/*
 * Builds a CountersApi from an ApiUrlProvider and a RequestManager by delegating to
 * NetworkModule.provideCountersApi. get() resolves both providers on every call and keeps no
 * result, so repeated calls run the module method again. The static provideCountersApi is the
 * shared path: get() ends there, and other callers can invoke it directly with resolved values.
 */
package com.selmetec.youla.di.modules.network;

import com.selmetec.youla.features.counter.data.CountersApi;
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
public final class NetworkModule_ProvideCountersApiFactory implements Factory<CountersApi> {
  private final NetworkModule module;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  /**
   * Resolved afresh on each get(); the RequestManager carries no qualifier here.
   */
  private final Provider<RequestManager> requestManagerProvider;

  private NetworkModule_ProvideCountersApiFactory(
      NetworkModule module,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.module = module;
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public CountersApi get() {
    // If either provider throws, the module method is never reached.
    return provideCountersApi(module, apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static NetworkModule_ProvideCountersApiFactory create(
      NetworkModule module,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new NetworkModule_ProvideCountersApiFactory(
        module, apiUrlProvider, requestManagerProvider);
  }

  public static CountersApi provideCountersApi(
      NetworkModule instance,
      ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCountersApi(apiUrlProvider, requestManager));
  }
}
