/*
 * Supplies FavoritesApi objects by pairing a RequestManager provider with an ApiUrlProvider
 * provider. create stores the two providers, get pulls one value from each and hands both to
 * newInstance, which calls the FavoritesApi constructor. newInstance can also be called directly
 * with ready values.
 */
package com.selmetec.youla.favorites.impl.internal.data;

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
public final class FavoritesApi_Factory implements Factory<FavoritesApi> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private FavoritesApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public FavoritesApi get() {
    // Nothing is cached here: each call asks both providers again and builds a new FavoritesApi,
    // resolving the request manager before the URL provider.
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get());
  }

  public static FavoritesApi_Factory create(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    return new FavoritesApi_Factory(requestManagerProvider, apiUrlProvider);
  }

  public static FavoritesApi newInstance(RequestManager requestManager,
      ApiUrlProvider apiUrlProvider) {
    return new FavoritesApi(requestManager, apiUrlProvider);
  }
}
