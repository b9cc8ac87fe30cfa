/*
 * Constructs CategoryConfigApi objects from the same two network dependencies, a RequestManager
 * and an ApiUrlProvider. get() resolves both providers anew on each call and returns a new
 * unscoped instance. create() wraps the providers, and newInstance() skips them when the
 * dependencies are already in hand.
 */
package com.selmetec.youla.categories.impl.internal.data;

import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@SuppressWarnings("nullness")
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryConfigApi_Factory implements Factory<CategoryConfigApi> {
  private final Provider<RequestManager> requestManagerProvider;

  /**
   * Holds the Provider wrapper, whose get() yields the ApiUrlProvider handed to the api.
   */
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private CategoryConfigApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public CategoryConfigApi get() {
    // The request manager goes first and the url provider second, as the constructor expects.
    return new CategoryConfigApi(requestManagerProvider.get(), apiUrlProvider.get());
  }

  public static CategoryConfigApi_Factory create(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    return new CategoryConfigApi_Factory(requestManagerProvider, apiUrlProvider);
  }

  public static CategoryConfigApi newInstance(RequestManager requestManager,
      ApiUrlProvider apiUrlProvider) {
    return new CategoryConfigApi(requestManager, apiUrlProvider);
  }
}
