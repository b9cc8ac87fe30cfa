/*
 * Builds SubscriptionApi from an ApiUrlProvider and a RequestManager. get() resolves both
 * providers on every call, and newInstance passes them, URL provider first, to the SubscriptionApi
 * constructor.
 */
package com.selmetec.youla.subscriptions;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionApi_Factory implements Factory<SubscriptionApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> rmProvider;

  public SubscriptionApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> rmProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.rmProvider = rmProvider;
  }

  @Override
  public SubscriptionApi get() {
    // Each call yields a new SubscriptionApi, so sharing one instance depends on the binding's
    // scope, not on this factory.
    return newInstance(apiUrlProvider.get(), rmProvider.get());
  }

  public static SubscriptionApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> rmProvider) {
    return new SubscriptionApi_Factory(apiUrlProvider, rmProvider);
  }

  public static SubscriptionApi newInstance(ApiUrlProvider apiUrlProvider, RequestManager rm) {
    return new SubscriptionApi(apiUrlProvider, rm);
  }
}
