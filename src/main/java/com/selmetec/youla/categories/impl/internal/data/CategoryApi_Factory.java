/*
 * Creates CategoryApi objects from a RequestManager and an ApiUrlProvider, and looks each one up
 * from its provider on every get(). The private constructor means factory instances come only from
 * create(), while newInstance() builds the api directly from ready dependencies.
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
public final class CategoryApi_Factory implements Factory<CategoryApi> {
  private final Provider<RequestManager> requestManagerProvider;

  /**
   * Despite its name, this field holds a Provider wrapping the ApiUrlProvider; calling get() on it
   * reaches the url provider itself.
   */
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private CategoryApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public CategoryApi get() {
    // No caching is done, so each call yields a new CategoryApi.
    return new CategoryApi(requestManagerProvider.get(), apiUrlProvider.get());
  }

  public static CategoryApi_Factory create(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    return new CategoryApi_Factory(requestManagerProvider, apiUrlProvider);
  }

  public static CategoryApi newInstance(RequestManager requestManager, ApiUrlProvider apiUrlProvider) {
    return new CategoryApi(requestManager, apiUrlProvider);
  }
}
