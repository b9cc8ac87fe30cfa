/*
 * Creates VkCrosspostingApi for Dagger from an ApolloClient source and an ApolloResponseHandler.
 * The client is passed on as a provider rather than as an instance, so when the client gets
 * resolved is left to VkCrosspostingApi and not to this factory.
 */
package com.selmetec.youla.crossposting.data.api;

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
public final class VkCrosspostingApi_Factory implements Factory<VkCrosspostingApi> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<ApolloResponseHandler> responseHandlerProvider;

  private VkCrosspostingApi_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloResponseHandler> responseHandlerProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public VkCrosspostingApi get() {
    // Only the response handler is resolved here; apolloClientProvider is handed over as it is, so
    // this call creates no client.
    return newInstance(apolloClientProvider, responseHandlerProvider.get());
  }

  public static VkCrosspostingApi_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloResponseHandler> responseHandlerProvider) {
    return new VkCrosspostingApi_Factory(apolloClientProvider, responseHandlerProvider);
  }

  public static VkCrosspostingApi newInstance(javax.inject.Provider<ApolloClient> apolloClient,
      ApolloResponseHandler responseHandler) {
    return new VkCrosspostingApi(apolloClient, responseHandler);
  }
}
