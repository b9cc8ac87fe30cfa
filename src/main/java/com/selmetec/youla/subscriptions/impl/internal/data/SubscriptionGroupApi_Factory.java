/*
 * Builds SubscriptionGroupApi objects for Dagger from a RequestManager and an ApiUrlProvider.
 * get() asks both providers for a value, in that order, and passes them to newInstance, which
 * calls the constructor directly. The scope metadata is empty, so no instance is cached here and
 * each get() yields a new api object.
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
public final class SubscriptionGroupApi_Factory implements Factory<SubscriptionGroupApi> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private SubscriptionGroupApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public SubscriptionGroupApi get() {
    // Providers are queried here and not in the constructor, so dependencies are resolved only
    // when an instance is requested.
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get());
  }

  public static SubscriptionGroupApi_Factory create(
      Provider<RequestManager> requestManagerProvider, Provider<ApiUrlProvider> apiUrlProvider) {
    return new SubscriptionGroupApi_Factory(requestManagerProvider, apiUrlProvider);
  }

  /**
   * Static, so the component or a test can build the api from ready values without wrapping them
   * in providers.
   */
  public static SubscriptionGroupApi newInstance(RequestManager requestManager,
      ApiUrlProvider apiUrlProvider) {
    return new SubscriptionGroupApi(requestManager, apiUrlProvider);
  }
}
