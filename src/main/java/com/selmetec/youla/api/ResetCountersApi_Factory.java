/*
 * Dagger factory for ResetCountersApi. get() resolves apiUrlProvider and rmProvider and passes the
 * results to newInstance, which calls the constructor directly. create() only stores the two
 * providers.
 */
package com.selmetec.youla.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetCountersApi_Factory implements Factory<ResetCountersApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> rmProvider;

  public ResetCountersApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> rmProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.rmProvider = rmProvider;
  }

  @Override
  public ResetCountersApi get() {
    // Nothing is cached, so a new ResetCountersApi is built on every call. The ApiUrlProvider
    // comes before the RequestManager, as the constructor expects.
    return newInstance(apiUrlProvider.get(), rmProvider.get());
  }

  public static ResetCountersApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> rmProvider) {
    return new ResetCountersApi_Factory(apiUrlProvider, rmProvider);
  }

  public static ResetCountersApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager rm) {
    return new ResetCountersApi(apiUrlProvider, rm);
  }
}
