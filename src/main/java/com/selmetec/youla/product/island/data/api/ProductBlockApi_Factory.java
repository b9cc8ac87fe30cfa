/*
 * Builds ProductBlockApi objects from an Apollo client and a response handler. The response
 * handler is resolved in get, but the ApolloClient is not: its provider itself goes into the
 * ProductBlockApi constructor, so the client is fetched only when that object asks for it.
 * @QualifierMetadata names the Feed qualifier tied to one of these dependencies.
 */
package com.selmetec.youla.product.island.data.api;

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
public final class ProductBlockApi_Factory implements Factory<ProductBlockApi> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<ApolloResponseHandler> apolloResponseHandlerProvider;

  private ProductBlockApi_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloResponseHandler> apolloResponseHandlerProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.apolloResponseHandlerProvider = apolloResponseHandlerProvider;
  }

  @Override
  public ProductBlockApi get() {
    return newInstance(apolloClientProvider, apolloResponseHandlerProvider.get());
  }

  public static ProductBlockApi_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloResponseHandler> apolloResponseHandlerProvider) {
    return new ProductBlockApi_Factory(apolloClientProvider, apolloResponseHandlerProvider);
  }

  // Takes a javax.inject.Provider. The dagger.internal.Provider that get passes in is accepted
  // here because it is assignable to that type.
  public static ProductBlockApi newInstance(
      javax.inject.Provider<ApolloClient> apolloClientProvider,
      ApolloResponseHandler apolloResponseHandler) {
    return new ProductBlockApi(apolloClientProvider, apolloResponseHandler);
  }
}
