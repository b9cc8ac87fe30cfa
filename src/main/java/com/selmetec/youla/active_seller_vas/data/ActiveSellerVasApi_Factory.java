/*
 * Supplies ActiveSellerVasApi instances by pulling the URL provider, request manager and response
 * handler from their providers on each get() and handing them to the constructor through
 * newInstance. The Apollo client is the exception: its Provider itself is passed on, so the API
 * resolves the client only when it calls get() on it. Nothing is cached here, and every get()
 * builds a new API object.
 */
package com.selmetec.youla.active_seller_vas.data;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler;
import com.selmetec.youla.providers.ApiUrlProvider;
import com.apollographql.apollo.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.Feed")
@DaggerGenerated
public final class ActiveSellerVasApi_Factory implements Factory<ActiveSellerVasApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  /**
   * Kept as a Provider rather than a resolved value, because get() forwards it unresolved into the
   * API constructor.
   */
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<ApolloResponseHandler> responseHandlerProvider;

  public ActiveSellerVasApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloResponseHandler> responseHandlerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public ActiveSellerVasApi get() {
    // Three of the four dependencies are resolved on every call; if any of those providers throws,
    // no API object is created.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get(), apolloClientProvider, responseHandlerProvider.get());
  }

  public static ActiveSellerVasApi_Factory create(
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloResponseHandler> responseHandlerProvider) {
    return new ActiveSellerVasApi_Factory(apiUrlProvider, requestManagerProvider, apolloClientProvider, responseHandlerProvider);
  }

  /**
   * Static entry for callers that already hold resolved dependencies; it makes no checks, so null
   * arguments reach the constructor unchanged.
   */
  public static ActiveSellerVasApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager, Provider<ApolloClient> apolloClient,
      ApolloResponseHandler responseHandler) {
    return new ActiveSellerVasApi(apiUrlProvider, requestManager, apolloClient, responseHandler);
  }
}
