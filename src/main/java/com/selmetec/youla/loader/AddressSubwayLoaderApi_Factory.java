/*
 * Dagger factory that builds AddressSubwayLoaderApi from an API URL provider and a RequestManager.
 * create() wraps the two providers without resolving them. get() queries the URL provider first,
 * then the request manager, and passes both to newInstance. No scope is recorded, so each get()
 * returns a new loader.
 */
package com.selmetec.youla.loader;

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
    "rawtypes"
})
public final class AddressSubwayLoaderApi_Factory implements Factory<AddressSubwayLoaderApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public AddressSubwayLoaderApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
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

  // Static path for callers that already hold both dependencies. get() funnels through it too, so
  // any change to how the loader is built belongs here.
  public static AddressSubwayLoaderApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new AddressSubwayLoaderApi(apiUrlProvider, requestManager);
  }
}
