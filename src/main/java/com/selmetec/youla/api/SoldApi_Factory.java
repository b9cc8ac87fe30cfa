/*
 * Produces SoldApi objects for Dagger from a RequestManager and an ApiUrlProvider; create keeps
 * both providers, and get resolves them and passes the results to newInstance for a fresh SoldApi
 * per call.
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
public final class SoldApi_Factory implements Factory<SoldApi> {
  // Only providers are stored, so the factory itself holds no request manager or URL provider.
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  public SoldApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public SoldApi get() {
    // Request manager is resolved before the URL provider.
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get());
  }

  public static SoldApi_Factory create(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    return new SoldApi_Factory(requestManagerProvider, apiUrlProvider);
  }

  // Parameter order follows the SoldApi constructor: request manager, then URL provider.
  public static SoldApi newInstance(RequestManager requestManager, ApiUrlProvider apiUrlProvider) {
    return new SoldApi(requestManager, apiUrlProvider);
  }
}
