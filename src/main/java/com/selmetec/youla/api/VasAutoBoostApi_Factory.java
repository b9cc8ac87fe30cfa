/*
 * Dagger-generated factory for VasAutoBoostApi. create stores a provider for ApolloResponseHandler
 * and one for ApolloClient. Each get resolves the handler, then hands the client provider itself
 * to newInstance, so VasAutoBoostApi decides when the client is fetched. The qualifier metadata
 * records the Feed qualifier, and no instance is cached, so every get builds a new one.
 */
package com.selmetec.youla.api;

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
public final class VasAutoBoostApi_Factory implements Factory<VasAutoBoostApi> {
  private final Provider<ApolloResponseHandler> handlerProvider;

  private final Provider<ApolloClient> clientProvider;

  private VasAutoBoostApi_Factory(Provider<ApolloResponseHandler> handlerProvider,
      Provider<ApolloClient> clientProvider) {
    this.handlerProvider = handlerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public VasAutoBoostApi get() {
    // Only the handler is resolved here; the client stays behind its provider.
    return newInstance(handlerProvider.get(), clientProvider);
  }

  public static VasAutoBoostApi_Factory create(Provider<ApolloResponseHandler> handlerProvider,
      Provider<ApolloClient> clientProvider) {
    return new VasAutoBoostApi_Factory(handlerProvider, clientProvider);
  }

  // Static entry that builds the API directly when a handler and client provider are already at
  // hand.
  public static VasAutoBoostApi newInstance(ApolloResponseHandler handler,
      javax.inject.Provider<ApolloClient> clientProvider) {
    return new VasAutoBoostApi(handler, clientProvider);
  }
}
