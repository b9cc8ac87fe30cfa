/*
 * Supplies a BoostApi by pulling an ApiUrlProvider and a RequestManager from their providers and
 * passing both to NetworkModule.provideBoostApi. Nothing is stored between calls, so each get()
 * resolves both dependencies again and asks the module for a new result. The static create builds
 * the factory, and the static provideBoostApi lets a caller that already holds both values skip
 * the providers.
 */
package com.selmetec.youla.di.modules.network;

import com.selmetec.youla.api.BoostApi;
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
public final class NetworkModule_ProvideBoostApiFactory implements Factory<BoostApi> {
  /**
   * The configured module whose method does the actual construction.
   */
  private final NetworkModule module;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private NetworkModule_ProvideBoostApiFactory(
      NetworkModule module,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.module = module;
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public BoostApi get() {
    // Java evaluates arguments left to right, so the URL provider is fetched before the request
    // manager.
    return provideBoostApi(module, apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static NetworkModule_ProvideBoostApiFactory create(
      NetworkModule module,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new NetworkModule_ProvideBoostApiFactory(
        module, apiUrlProvider, requestManagerProvider);
  }

  public static BoostApi provideBoostApi(
      NetworkModule instance,
      ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(
        instance.provideBoostApi(apiUrlProvider, requestManager));
  }
}
