/*
 * Dagger factory for CategoryApi. get() resolves a RequestManager and an ApiUrlProvider and passes
 * them to newInstance, which calls the constructor directly. create() only stores the providers.
 */
package com.selmetec.youla.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryApi_Factory implements Factory<CategoryApi> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  public CategoryApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public CategoryApi get() {
    // This order differs from some sibling factories: the request manager comes first and the URL
    // provider second. A new CategoryApi is built on each call.
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get());
  }

  public static CategoryApi_Factory create(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    return new CategoryApi_Factory(requestManagerProvider, apiUrlProvider);
  }

  public static CategoryApi newInstance(RequestManager requestManager,
      ApiUrlProvider apiUrlProvider) {
    return new CategoryApi(requestManager, apiUrlProvider);
  }
}
