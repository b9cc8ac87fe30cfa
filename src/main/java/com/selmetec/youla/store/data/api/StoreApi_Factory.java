/*
 * Supplies StoreApi objects built from two ApolloClient providers and a response handler. create
 * stores all three providers; get() resolves only the response handler and passes both client
 * providers through unresolved, so StoreApi itself decides when, and how often, to obtain each
 * client.
 */
package com.selmetec.youla.store.data.api;

import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler;
import com.apollographql.apollo.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier list names the two qualifiers that tell the two ApolloClient providers apart.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.selmetec.youla.di.qualifier.CachedQualifier",
    "com.selmetec.youla.di.qualifier.StoreQualifier"
})
@DaggerGenerated
public final class StoreApi_Factory implements Factory<StoreApi> {
  // This provider and the next both have type Provider<ApolloClient>; they differ only by
  // position, so swapping the first two arguments to create or newInstance would silently swap the
  // clients.
  private final Provider<ApolloClient> cachedApolloClientProvider;

  private final Provider<ApolloClient> storeApolloClientProvider;

  private final Provider<ApolloResponseHandler> serverResponseHandlerProvider;

  private StoreApi_Factory(Provider<ApolloClient> cachedApolloClientProvider,
      Provider<ApolloClient> storeApolloClientProvider,
      Provider<ApolloResponseHandler> serverResponseHandlerProvider) {
    this.cachedApolloClientProvider = cachedApolloClientProvider;
    this.storeApolloClientProvider = storeApolloClientProvider;
    this.serverResponseHandlerProvider = serverResponseHandlerProvider;
  }

  @Override
  public StoreApi get() {
    // Passes the client providers themselves, not their values, while the handler is resolved here
    // on each call.
    return newInstance(cachedApolloClientProvider, storeApolloClientProvider, serverResponseHandlerProvider.get());
  }

  public static StoreApi_Factory create(Provider<ApolloClient> cachedApolloClientProvider,
      Provider<ApolloClient> storeApolloClientProvider,
      Provider<ApolloResponseHandler> serverResponseHandlerProvider) {
    return new StoreApi_Factory(cachedApolloClientProvider, storeApolloClientProvider, serverResponseHandlerProvider);
  }

  // Takes javax.inject.Provider parameters, which the dagger.internal.Provider fields are passed
  // as in get().
  public static StoreApi newInstance(
      javax.inject.Provider<ApolloClient> cachedApolloClientProvider,
      javax.inject.Provider<ApolloClient> storeApolloClientProvider,
      ApolloResponseHandler serverResponseHandler) {
    return new StoreApi(cachedApolloClientProvider, storeApolloClientProvider, serverResponseHandler);
  }
}
