/*
 * Dagger factory for MiscApi. get() resolves the ApiUrlProvider and the RequestManager on each
 * call and passes them to newInstance, which calls the constructor directly. create() only stores
 * the two providers.
 */
package com.selmetec.youla.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiscApi_Factory implements Factory<MiscApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public MiscApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public MiscApi get() {
    // Nothing is cached, so each call returns a new MiscApi. The argument order, URL provider then
    // request manager, follows the constructor.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static MiscApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new MiscApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static MiscApi newInstance(ApiUrlProvider apiUrlProvider, RequestManager requestManager) {
    return new MiscApi(apiUrlProvider, requestManager);
  }
}
