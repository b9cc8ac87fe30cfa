/*
 * Builds YoulaGeoApi for Dagger from a RequestManager and an ApiUrlProvider. create wraps both
 * providers; get resolves them per call and passes the values to newInstance, so every get returns
 * a new geo API object.
 */
package com.selmetec.youla.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class YoulaGeoApi_Factory implements Factory<YoulaGeoApi> {
  // Held as a provider and only resolved inside get.
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  public YoulaGeoApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public YoulaGeoApi get() {
    // Request manager is resolved first, then the URL provider, following argument order.
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get());
  }

  public static YoulaGeoApi_Factory create(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    return new YoulaGeoApi_Factory(requestManagerProvider, apiUrlProvider);
  }

  // Parameter order matches the YoulaGeoApi constructor: request manager, then URL provider.
  public static YoulaGeoApi newInstance(RequestManager requestManager, ApiUrlProvider apiUrlProvider) {
    return new YoulaGeoApi(requestManager, apiUrlProvider);
  }
}
