/*
 * Builds SubscriptionGroupApi objects for dependency injection from two javax.inject providers,
 * one for a RequestManager and one for an ApiUrlProvider. The static create method wraps the
 * providers in a new factory. Each get call resolves both providers and hands the results to
 * newInstance, which is the single place the API constructor is called.
 */
package com.selmetec.youla.repository.subscription;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionGroupApi_Factory implements Factory<SubscriptionGroupApi> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  public SubscriptionGroupApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public SubscriptionGroupApi get() {
    // Java evaluates arguments left to right, so the request manager is resolved before the URL
    // provider. Both are asked again on every call, so whether instances are shared is decided by
    // the providers.
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get());
  }

  public static SubscriptionGroupApi_Factory create(
      Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    return new SubscriptionGroupApi_Factory(requestManagerProvider, apiUrlProvider);
  }

  public static SubscriptionGroupApi newInstance(RequestManager requestManager,
      ApiUrlProvider apiUrlProvider) {
    return new SubscriptionGroupApi(requestManager, apiUrlProvider);
  }
}
