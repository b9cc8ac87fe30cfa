/*
 * Produces CvApi instances for Dagger from an Apollo GraphQL client and a response handler. Unlike
 * the handler, the client is handed over as its provider rather than as a resolved value, so CvApi
 * decides when the client is obtained. The QualifierMetadata entry records that a dependency here
 * is requested under the Feed qualifier.
 */
package com.selmetec.youla.resume.data.api;

import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler;
import com.apollographql.apollo.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.Feed")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CvApi_Factory implements Factory<CvApi> {
  private final Provider<ApolloClient> apolloClient;

  private final Provider<ApolloResponseHandler> apolloResponseHandler;

  private CvApi_Factory(Provider<ApolloClient> apolloClient,
      Provider<ApolloResponseHandler> apolloResponseHandler) {
    this.apolloClient = apolloClient;
    this.apolloResponseHandler = apolloResponseHandler;
  }

  @Override
  public CvApi get() {
    // Only the handler is resolved here; passing apolloClient itself defers creating the client
    // until CvApi asks for it.
    return newInstance(apolloClient, apolloResponseHandler.get());
  }

  public static CvApi_Factory create(Provider<ApolloClient> apolloClient,
      Provider<ApolloResponseHandler> apolloResponseHandler) {
    return new CvApi_Factory(apolloClient, apolloResponseHandler);
  }

  public static CvApi newInstance(javax.inject.Provider<ApolloClient> apolloClient,
      ApolloResponseHandler apolloResponseHandler) {
    return new CvApi(apolloClient, apolloResponseHandler);
  }
}
