/*
 * Dagger Factory that builds a new SearchSuggestionGqlApiImpl on each get(). The error handler is
 * resolved from its Provider at that call. The ApolloClient Provider is handed over unresolved,
 * which leaves the client lookup to the impl.
 */
package com.selmetec.youla.filters.data.api;

import com.selmetec.youla.network.gq.handler.ApolloErrorHandler;
import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSuggestionGqlApiImpl_Factory
    implements Factory<SearchSuggestionGqlApiImpl> {
  private final Provider<ApolloClient> clientProvider;

  private final Provider<ApolloErrorHandler> errorHandlerProvider;

  public SearchSuggestionGqlApiImpl_Factory(Provider<ApolloClient> clientProvider,
      Provider<ApolloErrorHandler> errorHandlerProvider) {
    this.clientProvider = clientProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SearchSuggestionGqlApiImpl get() {
    // clientProvider is passed as is, without calling get(), because newInstance takes a
    // Provider<ApolloClient> rather than a client.
    return newInstance(clientProvider, errorHandlerProvider.get());
  }

  public static SearchSuggestionGqlApiImpl_Factory create(
      Provider<ApolloClient> clientProvider, Provider<ApolloErrorHandler> errorHandlerProvider) {
    return new SearchSuggestionGqlApiImpl_Factory(clientProvider, errorHandlerProvider);
  }

  public static SearchSuggestionGqlApiImpl newInstance(
      Provider<ApolloClient> client, ApolloErrorHandler errorHandler) {
    return new SearchSuggestionGqlApiImpl(client, errorHandler);
  }
}
