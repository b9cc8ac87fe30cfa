/*
 * Creates ShortUrlApi objects for Dagger from an ApiUrlProvider and a RequestManager. get resolves
 * both captured providers and hands them to newInstance, so each call yields its own ShortUrlApi.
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
public final class ShortUrlApi_Factory implements Factory<ShortUrlApi> {
  // URL provider is the first dependency here, and create, the constructor and newInstance all
  // follow that order.
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public ShortUrlApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public ShortUrlApi get() {
    // Resolves the URL provider, then the request manager, each time get is called.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static ShortUrlApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new ShortUrlApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  // Static construction path for callers that already hold both dependencies.
  public static ShortUrlApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new ShortUrlApi(apiUrlProvider, requestManager);
  }
}
