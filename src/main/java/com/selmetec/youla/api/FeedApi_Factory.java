/*
 * Dagger factory for FeedApi, backed by an Apollo GraphQL client. create() stores both providers.
 * get() resolves only the ApolloErrorHandler; the ApolloClient provider itself goes through
 * newInstance into the FeedApi constructor.
 */
package com.selmetec.youla.api;

import com.selmetec.youla.network.gq.handler.ApolloErrorHandler;
import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedApi_Factory implements Factory<FeedApi> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<ApolloErrorHandler> errorHandlerProvider;

  public FeedApi_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloErrorHandler> errorHandlerProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public FeedApi get() {
    // apolloClientProvider is handed over unresolved, so get() never creates an ApolloClient. Only
    // the error handler is fetched on each call, and a new FeedApi is built every time.
    return newInstance(apolloClientProvider, errorHandlerProvider.get());
  }

  public static FeedApi_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloErrorHandler> errorHandlerProvider) {
    return new FeedApi_Factory(apolloClientProvider, errorHandlerProvider);
  }

  public static FeedApi newInstance(Provider<ApolloClient> apolloClientProvider,
      ApolloErrorHandler errorHandler) {
    return new FeedApi(apolloClientProvider, errorHandler);
  }
}
