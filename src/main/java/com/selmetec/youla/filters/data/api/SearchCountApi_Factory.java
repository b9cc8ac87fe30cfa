/*
 * Dagger factory that builds a SearchCountApi from an ApiUrlProvider and a RequestManager, each
 * read from its own provider. The constructor or create() stores the two providers. Each get()
 * reads both and calls newInstance, which runs the SearchCountApi constructor, so every get()
 * returns a new SearchCountApi.
 */
package com.selmetec.youla.filters.data.api;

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
public final class SearchCountApi_Factory implements Factory<SearchCountApi> {
  /**
   * Holds a Provider of ApiUrlProvider, hence the doubled word in its name.
   */
  private final Provider<ApiUrlProvider> apiUrlProviderProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public SearchCountApi_Factory(Provider<ApiUrlProvider> apiUrlProviderProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProviderProvider = apiUrlProviderProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public SearchCountApi get() {
    // Both providers are read on every call; sharing of the URL provider or request manager
    // depends only on their scope.
    return newInstance(apiUrlProviderProvider.get(), requestManagerProvider.get());
  }

  public static SearchCountApi_Factory create(Provider<ApiUrlProvider> apiUrlProviderProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new SearchCountApi_Factory(apiUrlProviderProvider, requestManagerProvider);
  }

  /**
   * Builds a SearchCountApi straight from ready instances, skipping the providers.
   */
  public static SearchCountApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new SearchCountApi(apiUrlProvider, requestManager);
  }
}
