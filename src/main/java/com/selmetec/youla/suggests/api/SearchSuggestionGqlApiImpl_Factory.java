/*
 * Builds SearchSuggestionGqlApiImpl from an Apollo client and a response handler, with a qualifier
 * on the Apollo client binding recorded as metadata. The two dependencies are handled differently:
 * the client is passed on as a provider for lazy lookup, while the handler is resolved on every
 * get().
 */
package com.selmetec.youla.suggests.api;

import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler;
import com.apollographql.apollo.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.Feed")
@DaggerGenerated
public final class SearchSuggestionGqlApiImpl_Factory implements Factory<SearchSuggestionGqlApiImpl> {
  private final Provider<ApolloClient> apolloClient;

  private final Provider<ApolloResponseHandler> responseHandler;

  private SearchSuggestionGqlApiImpl_Factory(Provider<ApolloClient> apolloClient,
      Provider<ApolloResponseHandler> responseHandler) {
    this.apolloClient = apolloClient;
    this.responseHandler = responseHandler;
  }

  @Override
  public SearchSuggestionGqlApiImpl get() {
    // responseHandler.get() runs once per call, so each new API object gets whatever handler the
    // graph supplies at that moment.
    return newInstance(apolloClient, responseHandler.get());
  }

  public static SearchSuggestionGqlApiImpl_Factory create(Provider<ApolloClient> apolloClient,
      Provider<ApolloResponseHandler> responseHandler) {
    return new SearchSuggestionGqlApiImpl_Factory(apolloClient, responseHandler);
  }

  public static SearchSuggestionGqlApiImpl newInstance(javax.inject.Provider<ApolloClient> apolloClient,
      ApolloResponseHandler responseHandler) {
    return new SearchSuggestionGqlApiImpl(apolloClient, responseHandler);
  }
}
