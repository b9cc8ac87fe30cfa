/*
 * Supplies InitialApi objects from an ApolloClient provider and an ApolloResponseHandler provider.
 * Unlike the other factories, get() resolves only the response handler and hands the ApolloClient
 * provider itself to InitialApi. The client is therefore resolved whenever InitialApi asks for it,
 * not when the API object is made.
 */
package com.selmetec.youla.config.impl.internal;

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
public final class InitialApi_Factory implements Factory<InitialApi> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<ApolloResponseHandler> apolloResponseHandlerProvider;

  private InitialApi_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloResponseHandler> apolloResponseHandlerProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.apolloResponseHandlerProvider = apolloResponseHandlerProvider;
  }

  @Override
  public InitialApi get() {
    // Passing apolloClientProvider without calling get() is what defers the client. The field's
    // dagger.internal.Provider is accepted where javax.inject.Provider is expected.
    return newInstance(apolloClientProvider, apolloResponseHandlerProvider.get());
  }

  public static InitialApi_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloResponseHandler> apolloResponseHandlerProvider) {
    return new InitialApi_Factory(apolloClientProvider, apolloResponseHandlerProvider);
  }

  public static InitialApi newInstance(javax.inject.Provider<ApolloClient> apolloClientForServiceProvider,
      ApolloResponseHandler apolloResponseHandler) {
    return new InitialApi(apolloClientForServiceProvider, apolloResponseHandler);
  }
}
