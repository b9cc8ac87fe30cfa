/*
 * Dagger factory for OAuthApi. get() resolves aupProvider and rmProvider and passes the results to
 * newInstance, which calls the constructor directly. create() only stores the providers.
 */
package com.selmetec.youla.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthApi_Factory implements Factory<OAuthApi> {
  private final Provider<ApiUrlProvider> aupProvider;

  private final Provider<RequestManager> rmProvider;

  public OAuthApi_Factory(Provider<ApiUrlProvider> aupProvider,
      Provider<RequestManager> rmProvider) {
    this.aupProvider = aupProvider;
    this.rmProvider = rmProvider;
  }

  @Override
  public OAuthApi get() {
    // Both providers are resolved and a new OAuthApi is built on every call. The order,
    // ApiUrlProvider before RequestManager, follows the constructor.
    return newInstance(aupProvider.get(), rmProvider.get());
  }

  public static OAuthApi_Factory create(Provider<ApiUrlProvider> aupProvider,
      Provider<RequestManager> rmProvider) {
    return new OAuthApi_Factory(aupProvider, rmProvider);
  }

  public static OAuthApi newInstance(ApiUrlProvider aup, RequestManager rm) {
    return new OAuthApi(aup, rm);
  }
}
