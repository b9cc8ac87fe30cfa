/*
 * Builds PromocodesApi objects for Dagger from an ApiUrlProvider and a RequestManager. The factory
 * keeps one provider per dependency. get resolves both and passes them to newInstance, which calls
 * the constructor in the same argument order.
 */
package com.selmetec.youla.promocodes.data;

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
public final class PromocodesApi_Factory implements Factory<PromocodesApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public PromocodesApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public PromocodesApi get() {
    // Both providers are queried on every call, URL provider first, and a new PromocodesApi is
    // constructed each time. An exception from either provider stops construction.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static PromocodesApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new PromocodesApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static PromocodesApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new PromocodesApi(apiUrlProvider, requestManager);
  }
}
