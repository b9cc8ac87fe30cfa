/*
 * Produces FeedApi objects. Unlike the other factories here, it hands the ApolloClient provider
 * itself to FeedApi instead of a resolved client, so the client is obtained only when FeedApi asks
 * for it. The response handler is resolved at once. The qualifier metadata carries the Feed
 * qualifier name.
 */
package com.selmetec.youla.features.feed.data;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedApi_Factory implements Factory<FeedApi> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<ApolloResponseHandler> responseHandlerProvider;

  private FeedApi_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloResponseHandler> responseHandlerProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public FeedApi get() {
    // apolloClientProvider is passed without get(), so this call neither creates nor fetches an
    // ApolloClient.
    return newInstance(apolloClientProvider, responseHandlerProvider.get());
  }

  public static FeedApi_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloResponseHandler> responseHandlerProvider) {
    return new FeedApi_Factory(apolloClientProvider, responseHandlerProvider);
  }

  // Takes the standard javax.inject Provider type; the provider passed from get() is accepted here
  // as that type.
  public static FeedApi newInstance(javax.inject.Provider<ApolloClient> apolloClientProvider,
      ApolloResponseHandler responseHandler) {
    return new FeedApi(apolloClientProvider, responseHandler);
  }
}
