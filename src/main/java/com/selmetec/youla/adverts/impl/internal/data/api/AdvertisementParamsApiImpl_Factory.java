/*
 * Builds AdvertisementParamsApiImpl from an ApolloClient provider, an ApolloResponseHandler and an
 * AdvertisementCategoryParamsMapper. Unlike the other two dependencies, the Apollo client is not
 * resolved in this factory; the provider itself goes to the constructor. get() and newInstance()
 * otherwise follow the same construction path.
 */
package com.selmetec.youla.adverts.impl.internal.data.api;

import com.selmetec.youla.adverts.impl.internal.data.mapper.AdvertisementCategoryParamsMapper;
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
public final class AdvertisementParamsApiImpl_Factory implements Factory<AdvertisementParamsApiImpl> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<ApolloResponseHandler> responseHandlerProvider;

  private final Provider<AdvertisementCategoryParamsMapper> categoryParamsMapperProvider;

  private AdvertisementParamsApiImpl_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloResponseHandler> responseHandlerProvider,
      Provider<AdvertisementCategoryParamsMapper> categoryParamsMapperProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.responseHandlerProvider = responseHandlerProvider;
    this.categoryParamsMapperProvider = categoryParamsMapperProvider;
  }

  @Override
  public AdvertisementParamsApiImpl get() {
    // apolloClientProvider is passed without calling get(), so no ApolloClient is obtained when
    // the API object is built, and the API decides when and how often to ask for one. The handler
    // and mapper, by contrast, are resolved once per get().
    return newInstance(apolloClientProvider, responseHandlerProvider.get(), categoryParamsMapperProvider.get());
  }

  public static AdvertisementParamsApiImpl_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloResponseHandler> responseHandlerProvider,
      Provider<AdvertisementCategoryParamsMapper> categoryParamsMapperProvider) {
    return new AdvertisementParamsApiImpl_Factory(apolloClientProvider, responseHandlerProvider, categoryParamsMapperProvider);
  }

  // The first parameter is typed as javax.inject.Provider, so callers of this static method can
  // pass any standard provider. The factory's own dagger.internal.Provider field is accepted here,
  // as the call in get() shows.
  public static AdvertisementParamsApiImpl newInstance(javax.inject.Provider<ApolloClient> apolloClientProvider,
      ApolloResponseHandler responseHandler,
      AdvertisementCategoryParamsMapper categoryParamsMapper) {
    return new AdvertisementParamsApiImpl(apolloClientProvider, responseHandler, categoryParamsMapper);
  }
}
