/*
 * Creates CarouselServiceApi objects from an ApiUrlProvider and a RequestManager. The factory
 * holds one provider per constructor argument, and get() asks each for a value and hands both to
 * newInstance, which performs the construction.
 */
package com.selmetec.youla.features.feed.data;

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
public final class CarouselServiceApi_Factory implements Factory<CarouselServiceApi> {
  private final Provider<ApiUrlProvider> urlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  // Private, so instances come only from create, which takes the same two providers.
  private CarouselServiceApi_Factory(Provider<ApiUrlProvider> urlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.urlProvider = urlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public CarouselServiceApi get() {
    // Nothing is kept between calls: two get() calls give two separate CarouselServiceApi objects,
    // each built from whatever the providers return at that moment.
    return newInstance(urlProvider.get(), requestManagerProvider.get());
  }

  public static CarouselServiceApi_Factory create(Provider<ApiUrlProvider> urlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new CarouselServiceApi_Factory(urlProvider, requestManagerProvider);
  }

  public static CarouselServiceApi newInstance(ApiUrlProvider urlProvider,
      RequestManager requestManager) {
    return new CarouselServiceApi(urlProvider, requestManager);
  }
}
