/*
 * Builds AddressSubwayLoaderApi objects for Dagger injection: every get() call pulls an
 * ApiUrlProvider and a RequestManager from their providers and constructs a fresh API object,
 * keeping no instance of its own. Because the constructor is private, create() is the way to
 * obtain a factory, while newInstance() constructs the API directly from dependencies the caller
 * already holds.
 */
package com.selmetec.youla.features.location.subway.data;

import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddressSubwayLoaderApi_Factory implements Factory<AddressSubwayLoaderApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private AddressSubwayLoaderApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public AddressSubwayLoaderApi get() {
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static AddressSubwayLoaderApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new AddressSubwayLoaderApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static AddressSubwayLoaderApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new AddressSubwayLoaderApi(apiUrlProvider, requestManager);
  }
}
