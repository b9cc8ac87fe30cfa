/*
 * Builds YoulaGeoApi instances for Dagger from a request manager and an API URL provider. get()
 * resolves both providers on every call and constructs a new object through newInstance, so this
 * factory itself caches nothing.
 */
package com.selmetec.youla.features.location.list;

import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class YoulaGeoApi_Factory implements Factory<YoulaGeoApi> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private YoulaGeoApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public YoulaGeoApi get() {
    // Both dependencies are fetched again for each call, so a new YoulaGeoApi is built every time
    // get() is used.
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get());
  }

  public static YoulaGeoApi_Factory create(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    return new YoulaGeoApi_Factory(requestManagerProvider, apiUrlProvider);
  }

  /**
   * Construction path shared by get() and by generated code that already holds both dependencies.
   */
  public static YoulaGeoApi newInstance(RequestManager requestManager, ApiUrlProvider apiUrlProvider) {
    return new YoulaGeoApi(requestManager, apiUrlProvider);
  }
}
