/*
 * Supplies CarouselServiceApi objects for Dagger: get() pulls an ApiUrlProvider and a
 * RequestManager from the two stored providers and hands them to newInstance, which calls the
 * constructor. No scope is recorded in the metadata, so each get() yields a new
 * CarouselServiceApi.
 */
package com.selmetec.youla.services;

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
public final class CarouselServiceApi_Factory implements Factory<CarouselServiceApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public CarouselServiceApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  /**
   * Providers are resolved here at call time, not when the factory is built, so each get()
   * receives whatever the two bindings return at that moment.
   */
  @Override
  public CarouselServiceApi get() {
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static CarouselServiceApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new CarouselServiceApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static CarouselServiceApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new CarouselServiceApi(apiUrlProvider, requestManager);
  }
}
