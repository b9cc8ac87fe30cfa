/*
 * Produces the VasApi binding from NetworkModule by combining an ApiUrlProvider with the
 * RequestManager. get() resolves both and forwards them to the static provideVasApi, which turns a
 * null module result into an exception.
 */
package com.selmetec.youla.di.modules.network;

import com.selmetec.youla.api.VasApi;
import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideVasApiFactory implements Factory<VasApi> {
  private final NetworkModule networkModule;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  // Each get() calls this provider, so a VasApi can only be made once a RequestManager can be
  // obtained.
  private final Provider<RequestManager> requestManagerProvider;

  private NetworkModule_ProvideVasApiFactory(NetworkModule networkModule,
      Provider<ApiUrlProvider> apiUrlProvider, Provider<RequestManager> requestManagerProvider) {
    this.networkModule = networkModule;
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public VasApi get() {
    // The URL provider is resolved before the request manager, and both are resolved before the
    // module method runs.
    return provideVasApi(networkModule, apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static NetworkModule_ProvideVasApiFactory create(NetworkModule networkModule,
      Provider<ApiUrlProvider> apiUrlProvider, Provider<RequestManager> requestManagerProvider) {
    return new NetworkModule_ProvideVasApiFactory(networkModule, apiUrlProvider, requestManagerProvider);
  }

  // Static path used by get() and callable without a factory; checkNotNullFromProvides throws a
  // NullPointerException when provideVasApi returns null.
  public static VasApi provideVasApi(NetworkModule instance, ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideVasApi(apiUrlProvider, requestManager));
  }
}
