/*
 * Builds ProductAutoRenewalApi objects from a response handler and an Apollo client. get resolves
 * the handler right away but passes the ApolloClient provider through unresolved, so the client is
 * obtained when the new object calls it rather than at construction. The @QualifierMetadata
 * annotation names the Feed qualifier for one of the dependencies.
 */
package com.selmetec.youla.product.island.data.auto_renewal;

import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler;
import com.apollographql.apollo.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.Feed")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductAutoRenewalApi_Factory implements Factory<ProductAutoRenewalApi> {
  private final Provider<ApolloResponseHandler> apolloResponseHandlerProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  private ProductAutoRenewalApi_Factory(
      Provider<ApolloResponseHandler> apolloResponseHandlerProvider,
      Provider<ApolloClient> apolloClientProvider) {
    this.apolloResponseHandlerProvider = apolloResponseHandlerProvider;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ProductAutoRenewalApi get() {
    // The handler comes first and the client provider second, matching this constructor and
    // reversed from ProductBlockApi_Factory. Swapping them would not compile, since the types
    // differ.
    return newInstance(apolloResponseHandlerProvider.get(), apolloClientProvider);
  }

  public static ProductAutoRenewalApi_Factory create(
      Provider<ApolloResponseHandler> apolloResponseHandlerProvider,
      Provider<ApolloClient> apolloClientProvider) {
    return new ProductAutoRenewalApi_Factory(apolloResponseHandlerProvider, apolloClientProvider);
  }

  public static ProductAutoRenewalApi newInstance(ApolloResponseHandler apolloResponseHandler,
      javax.inject.Provider<ApolloClient> apolloClientProvider) {
    return new ProductAutoRenewalApi(apolloResponseHandler, apolloClientProvider);
  }
}
