/*
 * Builds SearchSuggestionRestApiImpl from a URL provider and a request manager. create() keeps the
 * two providers. Each get() resolves both and hands the results to newInstance(), so every call
 * yields a new API object; no scope or qualifier metadata is recorded.
 */
package com.selmetec.youla.suggests.api;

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
public final class SearchSuggestionRestApiImpl_Factory implements Factory<SearchSuggestionRestApiImpl> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManager;

  private SearchSuggestionRestApiImpl_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManager) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManager = requestManager;
  }

  @Override
  public SearchSuggestionRestApiImpl get() {
    return newInstance(apiUrlProvider.get(), requestManager.get());
  }

  public static SearchSuggestionRestApiImpl_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManager) {
    return new SearchSuggestionRestApiImpl_Factory(apiUrlProvider, requestManager);
  }

  /**
   * Takes resolved instances rather than providers, so callers outside Dagger must already hold
   * both objects.
   */
  public static SearchSuggestionRestApiImpl newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new SearchSuggestionRestApiImpl(apiUrlProvider, requestManager);
  }
}
