/*
 * Builds AutoAnswersApi objects from an ApolloClient source and a response handler. get fetches
 * the response handler immediately, but it passes the client provider itself to the constructor
 * unresolved. Creating an api therefore neither creates nor fetches an ApolloClient; the api
 * chooses when to call the provider.
 */
package com.selmetec.youla.autoanswers.data;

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
public final class AutoAnswersApi_Factory implements Factory<AutoAnswersApi> {
  private final Provider<ApolloClient> clientProvider;

  private final Provider<ApolloResponseHandler> responseHandlerProvider;

  private AutoAnswersApi_Factory(Provider<ApolloClient> clientProvider,
      Provider<ApolloResponseHandler> responseHandlerProvider) {
    this.clientProvider = clientProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public AutoAnswersApi get() {
    // clientProvider is passed without calling get; dagger.internal.Provider extends
    // javax.inject.Provider, so newInstance accepts it.
    return newInstance(clientProvider, responseHandlerProvider.get());
  }

  public static AutoAnswersApi_Factory create(Provider<ApolloClient> clientProvider,
      Provider<ApolloResponseHandler> responseHandlerProvider) {
    return new AutoAnswersApi_Factory(clientProvider, responseHandlerProvider);
  }

  /**
   * Direct callers must supply a javax.inject.Provider for the client, not a ready ApolloClient.
   */
  public static AutoAnswersApi newInstance(javax.inject.Provider<ApolloClient> client,
      ApolloResponseHandler responseHandler) {
    return new AutoAnswersApi(client, responseHandler);
  }
}
