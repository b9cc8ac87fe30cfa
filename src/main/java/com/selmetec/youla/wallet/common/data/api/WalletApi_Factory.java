/*
 * Builds WalletApi instances for Dagger from an ApolloClient provider and an ApolloResponseHandler
 * provider. Each get() creates a new WalletApi. The client provider is handed over unresolved, so
 * WalletApi decides when to obtain the client, while the response handler is resolved immediately.
 */
package com.selmetec.youla.wallet.common.data.api;

import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler;
import com.apollographql.apollo.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("com.selmetec.youla.di.qualifier.Feed")
@DaggerGenerated
@ScopeMetadata
public final class WalletApi_Factory implements Factory<WalletApi> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<ApolloResponseHandler> responseHandlerProvider;

  private WalletApi_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloResponseHandler> responseHandlerProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public WalletApi get() {
    // apolloClientProvider is passed as the Provider itself, not via get(), so no ApolloClient is
    // built here; only the handler is resolved at this point, once per call.
    return newInstance(apolloClientProvider, responseHandlerProvider.get());
  }

  public static WalletApi_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloResponseHandler> responseHandlerProvider) {
    return new WalletApi_Factory(apolloClientProvider, responseHandlerProvider);
  }

  /**
   * Takes a javax.inject.Provider, so it accepts the dagger.internal.Provider field that get()
   * passes.
   */
  public static WalletApi newInstance(javax.inject.Provider<ApolloClient> apolloClient,
      ApolloResponseHandler responseHandler) {
    return new WalletApi(apolloClient, responseHandler);
  }
}
