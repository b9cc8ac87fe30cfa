/*
 * Builds SubscriptionsApi objects for Dagger from an ApiUrlProvider and a RequestManager, in the
 * same shape as the blacklist API factory. Both are resolved from Providers each time get() runs
 * and are passed on in that order.
 */
package com.selmetec.youla.userlist.subscriptions;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionsApi_Factory implements Factory<SubscriptionsApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public SubscriptionsApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public SubscriptionsApi get() {
    // A new SubscriptionsApi is returned on every call. If the URL provider throws, the request
    // manager provider is never asked.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static SubscriptionsApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new SubscriptionsApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static SubscriptionsApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new SubscriptionsApi(apiUrlProvider, requestManager);
  }
}
