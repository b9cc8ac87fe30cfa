/*
 * Builds WalletApi instances for Dagger, resolving the response handler at each get() but handing
 * over the ApolloClient provider itself rather than a client.
 */
package com.selmetec.youla.wallet.data;

import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler;
import com.apollographql.apollo.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletApi_Factory implements Factory<WalletApi> {
  // Passed through unresolved, so no ApolloClient is obtained while building WalletApi; the
  // instance receives this provider as is.
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<ApolloResponseHandler> responseHandlerProvider;

  public WalletApi_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloResponseHandler> responseHandlerProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public WalletApi get() {
    // Only the handler provider is resolved here, so two get() calls yield two WalletApi objects
    // holding the same client provider.
    return newInstance(apolloClientProvider, responseHandlerProvider.get());
  }

  public static WalletApi_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloResponseHandler> responseHandlerProvider) {
    return new WalletApi_Factory(apolloClientProvider, responseHandlerProvider);
  }

  public static WalletApi newInstance(Provider<ApolloClient> apolloClientProvider,
      ApolloResponseHandler responseHandler) {
    return new WalletApi(apolloClientProvider, responseHandler);
  }
}
