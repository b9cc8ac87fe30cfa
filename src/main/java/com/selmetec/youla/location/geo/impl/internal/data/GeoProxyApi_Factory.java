/*
 * Builds GeoProxyApi objects from two providers, one for the API URL provider and one for the
 * request manager. create() captures both providers once; each get() then pulls a value from both
 * and passes them to newInstance(), which can also be called directly with ready objects.
 */
package com.selmetec.youla.location.geo.impl.internal.data;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeoProxyApi_Factory implements Factory<GeoProxyApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private GeoProxyApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public GeoProxyApi get() {
    // Java evaluates arguments left to right, so the URL provider is queried before the request
    // manager. Nothing is cached, so two calls give two distinct GeoProxyApi objects.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static GeoProxyApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new GeoProxyApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static GeoProxyApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new GeoProxyApi(apiUrlProvider, requestManager);
  }
}
