/*
 * Supplies PaymentsMethodApi instances from an ApiUrlProvider and a RequestManager, held as
 * providers and resolved only when get() is called.
 */
package com.selmetec.youla.data.api;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentsMethodApi_Factory implements Factory<PaymentsMethodApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public PaymentsMethodApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  /**
   * Resolves the URL provider first and the request manager second, then builds a new
   * PaymentsMethodApi through newInstance on every call.
   */
  @Override
  public PaymentsMethodApi get() {
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static PaymentsMethodApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new PaymentsMethodApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  /**
   * Builds the api directly from ready dependencies, skipping the providers.
   */
  public static PaymentsMethodApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new PaymentsMethodApi(apiUrlProvider, requestManager);
  }
}
