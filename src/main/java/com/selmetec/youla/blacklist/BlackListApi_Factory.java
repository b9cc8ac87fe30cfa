/*
 * Builds BlackListApi objects for Dagger from two javax.inject providers. The constructor only
 * stores the providers. Each get() call resolves an ApiUrlProvider and a RequestManager and hands
 * them to newInstance, which constructs a new BlackListApi.
 */
package com.selmetec.youla.blacklist;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlackListApi_Factory implements Factory<BlackListApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;
  private final Provider<RequestManager> requestManagerProvider;

  public BlackListApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public BlackListApi get() {
    // The providers are read only here, at request time, left to right. A null provider therefore
    // fails with NullPointerException on the first get(), not at construction.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static BlackListApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new BlackListApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static BlackListApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new BlackListApi(apiUrlProvider, requestManager);
  }
}
