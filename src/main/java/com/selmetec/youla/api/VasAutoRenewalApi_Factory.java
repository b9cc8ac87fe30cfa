/*
 * Dagger-generated factory for VasAutoRenewalApi. create stores a provider for
 * ApolloResponseHandler and one for ApolloClient. Each get resolves the handler, then hands the
 * client provider itself to newInstance, so VasAutoRenewalApi decides when the client is fetched.
 * The qualifier metadata records the Feed qualifier, and no instance is cached, so every get
 * builds a new one.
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
public final class VasAutoRenewalApi_Factory implements Factory<VasAutoRenewalApi> {
  private final Provider<ApolloResponseHandler> handlerProvider;

  private final Provider<ApolloClient> clientProvider;

  private VasAutoRenewalApi_Factory(Provider<ApolloResponseHandler> handlerProvider,
      Provider<ApolloClient> clientProvider) {
    this.handlerProvider = handlerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public VasAutoRenewalApi get() {
    // Only the handler is resolved here; the client stays behind its provider.
    return newInstance(handlerProvider.get(), clientProvider);
  }

  public static VasAutoRenewalApi_Factory create(Provider<ApolloResponseHandler> handlerProvider,
      Provider<ApolloClient> clientProvider) {
    return new VasAutoRenewalApi_Factory(handlerProvider, clientProvider);
  }

  // Static entry that builds the API directly when a handler and client provider are already at
  // hand.
  public static VasAutoRenewalApi newInstance(ApolloResponseHandler handler,
      javax.inject.Provider<ApolloClient> clientProvider) {
    return new VasAutoRenewalApi(handler, clientProvider);
  }
}
