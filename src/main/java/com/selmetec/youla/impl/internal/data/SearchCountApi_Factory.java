/*
 * Builds SearchCountApi instances for Dagger by pairing an ApiUrlProvider with a RequestManager.
 * The static create method wraps the two providers, and each get call resolves both and passes
 * them to newInstance, which calls the constructor.
 */
package com.selmetec.youla.impl.internal.data;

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
public final class SearchCountApi_Factory implements Factory<SearchCountApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private SearchCountApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public SearchCountApi get() {
    // No instance is cached here, so every call builds a new SearchCountApi and asks both
    // providers again.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static SearchCountApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new SearchCountApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  /**
   * Static, so callers that already hold both dependencies can build the API without any
   * providers.
   */
  public static SearchCountApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new SearchCountApi(apiUrlProvider, requestManager);
  }
}
