/*
 * Builds GroupPublishApi objects from an ApolloResponseHandler and access to an ApolloClient. get
 * resolves the handler right away, but it hands the client provider itself to the constructor, so
 * GroupPublishApi controls when the client is fetched.
 */
package com.selmetec.youla.features.own_profile.product_list.group_publish;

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
public final class GroupPublishApi_Factory implements Factory<GroupPublishApi> {
  private final Provider<ApolloResponseHandler> responseHandlerProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  private GroupPublishApi_Factory(Provider<ApolloResponseHandler> responseHandlerProvider,
      Provider<ApolloClient> apolloClientProvider) {
    this.responseHandlerProvider = responseHandlerProvider;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public GroupPublishApi get() {
    // apolloClientProvider is passed without calling get, which defers creation of the client
    // until GroupPublishApi asks for it.
    return newInstance(responseHandlerProvider.get(), apolloClientProvider);
  }

  public static GroupPublishApi_Factory create(
      Provider<ApolloResponseHandler> responseHandlerProvider,
      Provider<ApolloClient> apolloClientProvider) {
    return new GroupPublishApi_Factory(responseHandlerProvider, apolloClientProvider);
  }

  public static GroupPublishApi newInstance(ApolloResponseHandler responseHandler,
      javax.inject.Provider<ApolloClient> apolloClientProvider) {
    return new GroupPublishApi(responseHandler, apolloClientProvider);
  }
}
