/*
 * Builds SubscriptionServiceApi objects for Dagger and has the same shape as the group api
 * factory. get() resolves a RequestManager and an ApiUrlProvider, in that order, and passes them
 * to newInstance. No scope is declared, so nothing is cached here and each get() constructs a new
 * api.
 */
package com.selmetec.youla.subscriptions.impl.internal.data;

import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionServiceApi_Factory implements Factory<SubscriptionServiceApi> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private SubscriptionServiceApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public SubscriptionServiceApi get() {
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get());
  }

  /**
   * The constructor is private, so create is the only way to obtain this factory. It wraps the
   * given providers without calling them.
   */
  public static SubscriptionServiceApi_Factory create(
      Provider<RequestManager> requestManagerProvider, Provider<ApiUrlProvider> apiUrlProvider) {
    return new SubscriptionServiceApi_Factory(requestManagerProvider, apiUrlProvider);
  }

  public static SubscriptionServiceApi newInstance(RequestManager requestManager,
      ApiUrlProvider apiUrlProvider) {
    return new SubscriptionServiceApi(requestManager, apiUrlProvider);
  }
}
