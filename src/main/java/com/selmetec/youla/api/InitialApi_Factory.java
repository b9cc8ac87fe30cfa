/*
 * Dagger factory for InitialApi, which is built on an Apollo GraphQL client. create() stores both
 * providers. get() resolves the ApolloErrorHandler and forwards the ApolloClient provider
 * unresolved through newInstance into the constructor.
 */
package com.selmetec.youla.api;

import com.selmetec.youla.network.gq.handler.ApolloErrorHandler;
import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitialApi_Factory implements Factory<InitialApi> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<ApolloErrorHandler> errorHandlerProvider;

  public InitialApi_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloErrorHandler> errorHandlerProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public InitialApi get() {
    // No ApolloClient is requested here, because the Provider object itself is passed on. Only
    // errorHandlerProvider.get() runs on each call, and every call builds a new InitialApi.
    return newInstance(apolloClientProvider, errorHandlerProvider.get());
  }

  public static InitialApi_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloErrorHandler> errorHandlerProvider) {
    return new InitialApi_Factory(apolloClientProvider, errorHandlerProvider);
  }

  public static InitialApi newInstance(Provider<ApolloClient> apolloClientProvider,
      ApolloErrorHandler errorHandler) {
    return new InitialApi(apolloClientProvider, errorHandler);
  }
}
