/*
 * Builds ActiveSellerApi from an Apollo client provider and a response handler. The two
 * dependencies are treated differently: the handler is resolved on each get(), while the client
 * provider itself is passed through unresolved. The metadata records the Feed qualifier on an
 * injected dependency.
 */
package com.selmetec.youla.activeseller.landing.data;

import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler;
import com.apollographql.apollo.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.Feed")
@DaggerGenerated
public final class ActiveSellerApi_Factory implements Factory<ActiveSellerApi> {
  /**
   * Kept as a Provider and never resolved in this factory; ActiveSellerApi receives the provider
   * and decides when to call get() on it.
   */
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<ApolloResponseHandler> responseHandlerProvider;

  public ActiveSellerApi_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloResponseHandler> responseHandlerProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public ActiveSellerApi get() {
    // Only the response handler is resolved here. Passing the client provider lets the API fetch
    // the client lazily, possibly more than once.
    return newInstance(apolloClientProvider, responseHandlerProvider.get());
  }

  public static ActiveSellerApi_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloResponseHandler> responseHandlerProvider) {
    return new ActiveSellerApi_Factory(apolloClientProvider, responseHandlerProvider);
  }

  public static ActiveSellerApi newInstance(Provider<ApolloClient> apolloClientProvider,
      ApolloResponseHandler responseHandler) {
    // Takes the client as a Provider, unlike the handler, so direct callers must also supply a
    // provider rather than a client.
    return new ActiveSellerApi(apolloClientProvider, responseHandler);
  }
}
