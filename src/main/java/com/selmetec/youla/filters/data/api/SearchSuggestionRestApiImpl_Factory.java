/*
 * Dagger Factory that builds a new SearchSuggestionRestApiImpl on each get(), resolving the
 * ApiUrlProvider and RequestManager from their Providers at that call.
 */
package com.selmetec.youla.filters.data.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSuggestionRestApiImpl_Factory
    implements Factory<SearchSuggestionRestApiImpl> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public SearchSuggestionRestApiImpl_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public SearchSuggestionRestApiImpl get() {
    // Both Providers are queried on every call, so whether the returned dependencies are shared is
    // decided by the Providers, not here.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  /**
   * create only wraps the Providers; nothing is resolved until get().
   */
  public static SearchSuggestionRestApiImpl_Factory create(
      Provider<ApiUrlProvider> apiUrlProvider, Provider<RequestManager> requestManagerProvider) {
    return new SearchSuggestionRestApiImpl_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static SearchSuggestionRestApiImpl newInstance(
      ApiUrlProvider apiUrlProvider, RequestManager requestManager) {
    return new SearchSuggestionRestApiImpl(apiUrlProvider, requestManager);
  }
}
