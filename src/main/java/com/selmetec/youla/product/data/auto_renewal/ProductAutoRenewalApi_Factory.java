/*
 * Builds ProductAutoRenewalApi objects for Dagger. get resolves the response handler at once but
 * passes the ApolloClient provider through unresolved, so the client is only obtained when the API
 * calls get on it. Nothing is cached here, and each get call constructs a new API. The qualifier
 * metadata records the Feed qualifier as one that applies to this binding's inputs.
 */
package com.selmetec.youla.product.data.auto_renewal;

import com.selmetec.youla.network.gq.handler.ApolloResponseHandler;
import com.apollographql.apollo.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.Feed")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductAutoRenewalApi_Factory implements Factory<ProductAutoRenewalApi> {
  private final Provider<ApolloResponseHandler> responseHandlerProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  public ProductAutoRenewalApi_Factory(Provider<ApolloResponseHandler> responseHandlerProvider,
      Provider<ApolloClient> apolloClientProvider) {
    this.responseHandlerProvider = responseHandlerProvider;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ProductAutoRenewalApi get() {
    // Only the handler is resolved now; apolloClientProvider goes in as it is, which defers
    // creating the client until the API needs it.
    return newInstance(responseHandlerProvider.get(), apolloClientProvider);
  }

  public static ProductAutoRenewalApi_Factory create(
      Provider<ApolloResponseHandler> responseHandlerProvider,
      Provider<ApolloClient> apolloClientProvider) {
    return new ProductAutoRenewalApi_Factory(responseHandlerProvider, apolloClientProvider);
  }

  public static ProductAutoRenewalApi newInstance(ApolloResponseHandler responseHandler,
      Provider<ApolloClient> apolloClient) {
    return new ProductAutoRenewalApi(responseHandler, apolloClient);
  }
}
