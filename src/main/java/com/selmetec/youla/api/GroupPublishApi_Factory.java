/*
 * Builds GroupPublishApi for Dagger from an Apollo response handler and an ApolloClient provider.
 * The qualifier metadata records that a dependency here is bound under the Feed qualifier. get
 * resolves only the handler and passes the client provider through unresolved.
 */
package com.selmetec.youla.api;

import com.selmetec.youla.network.gq.handler.ApolloResponseHandler;
import com.apollographql.apollo.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.Feed")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GroupPublishApi_Factory implements Factory<GroupPublishApi> {
  // Resolved once per get call; each GroupPublishApi gets the handler instance current at that
  // moment.
  private final Provider<ApolloResponseHandler> responseHandlerProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  public GroupPublishApi_Factory(Provider<ApolloResponseHandler> responseHandlerProvider,
      Provider<ApolloClient> apolloClientProvider) {
    this.responseHandlerProvider = responseHandlerProvider;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public GroupPublishApi get() {
    // The ApolloClient provider is handed over as is, so no client is obtained while the API
    // object is built; obtaining a client is left to GroupPublishApi.
    return newInstance(responseHandlerProvider.get(), apolloClientProvider);
  }

  public static GroupPublishApi_Factory create(
      Provider<ApolloResponseHandler> responseHandlerProvider,
      Provider<ApolloClient> apolloClientProvider) {
    return new GroupPublishApi_Factory(responseHandlerProvider, apolloClientProvider);
  }

  // Takes Provider<ApolloClient> rather than a client, matching the target constructor's parameter
  // type.
  public static GroupPublishApi newInstance(ApolloResponseHandler responseHandler,
      Provider<ApolloClient> apolloClientProvider) {
    return new GroupPublishApi(responseHandler, apolloClientProvider);
  }
}
