/*
 * Builds AdvertisementParamsApi objects for Dagger from an Apollo GraphQL client, a response
 * handler and a category params mapper. The handler and the mapper are resolved on each get call.
 * The client Provider itself is handed to the API, so the client is obtained only when the API
 * asks for it.
 */
package com.selmetec.youla.nativead.data.api;

import com.selmetec.youla.nativead.data.mapper.AdvertisementCategoryParamsMapper;
import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler;
import com.apollographql.apollo.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the Feed qualifier on a dependency of this binding. The component must therefore supply
 * the binding qualified that way rather than an unqualified one.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.Feed")
@DaggerGenerated
public final class AdvertisementParamsApi_Factory implements Factory<AdvertisementParamsApi> {
  private final Provider<ApolloClient> clientProvider;

  private final Provider<ApolloResponseHandler> responseHandlerProvider;

  private final Provider<AdvertisementCategoryParamsMapper> categoryParamsMapperProvider;

  public AdvertisementParamsApi_Factory(Provider<ApolloClient> clientProvider,
      Provider<ApolloResponseHandler> responseHandlerProvider,
      Provider<AdvertisementCategoryParamsMapper> categoryParamsMapperProvider) {
    this.clientProvider = clientProvider;
    this.responseHandlerProvider = responseHandlerProvider;
    this.categoryParamsMapperProvider = categoryParamsMapperProvider;
  }

  @Override
  public AdvertisementParamsApi get() {
    // Unlike the other two arguments, clientProvider is passed unresolved, because the
    // AdvertisementParamsApi constructor takes a Provider of ApolloClient rather than a client.
    return newInstance(clientProvider, responseHandlerProvider.get(), categoryParamsMapperProvider.get());
  }

  public static AdvertisementParamsApi_Factory create(Provider<ApolloClient> clientProvider,
      Provider<ApolloResponseHandler> responseHandlerProvider,
      Provider<AdvertisementCategoryParamsMapper> categoryParamsMapperProvider) {
    return new AdvertisementParamsApi_Factory(clientProvider, responseHandlerProvider, categoryParamsMapperProvider);
  }

  public static AdvertisementParamsApi newInstance(
      Provider<ApolloClient> clientProvider, ApolloResponseHandler responseHandler,
      AdvertisementCategoryParamsMapper categoryParamsMapper) {
    return new AdvertisementParamsApi(clientProvider, responseHandler, categoryParamsMapper);
  }
}
