/*
 * Creates FavoritesApi objects for Dagger from a RequestManager and an ApiUrlProvider. The two
 * providers are captured by create and resolved in get, which passes the results to newInstance;
 * every get returns a newly built API object.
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
public final class FavoritesApi_Factory implements Factory<FavoritesApi> {
  // Final and assigned once in the constructor; the factory itself holds no resolved request
  // manager.
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  public FavoritesApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public FavoritesApi get() {
    // Request manager is resolved before the URL provider, following argument order.
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get());
  }

  public static FavoritesApi_Factory create(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    return new FavoritesApi_Factory(requestManagerProvider, apiUrlProvider);
  }

  // Parameter order matches the FavoritesApi constructor: request manager, then URL provider.
  public static FavoritesApi newInstance(RequestManager requestManager,
      ApiUrlProvider apiUrlProvider) {
    return new FavoritesApi(requestManager, apiUrlProvider);
  }
}
