/*
 * Builds AuthApi objects for Dagger's dependency graph from five providers kept in final fields.
 * Dagger calls create once to wire the providers, then calls get each time an AuthApi is needed.
 * get resolves the request manager, URL provider, Gson and response handler on the spot. It passes
 * the ApolloClient provider through unresolved, so AuthApi can fetch the client itself later.
 * newInstance lets callers skip the providers and pass values they already hold.
 */
package com.selmetec.youla.auth.data.api;

import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler;
import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;
import com.apollographql.apollo.ApolloClient;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope entry means the binding is unscoped, so each get call yields a new AuthApi. The
 * qualifier entry names one qualified dependency without saying which one.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.Feed")
@DaggerGenerated
public final class AuthApi_Factory implements Factory<AuthApi> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProviderProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<ApolloResponseHandler> apolloResponseHandlerProvider;

  private AuthApi_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProviderProvider, Provider<Gson> gsonProvider,
      Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloResponseHandler> apolloResponseHandlerProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProviderProvider = apiUrlProviderProvider;
    this.gsonProvider = gsonProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.apolloResponseHandlerProvider = apolloResponseHandlerProvider;
  }

  @Override
  public AuthApi get() {
    // apolloClientProvider is passed as is, not through get(), which compiles because newInstance
    // takes a javax.inject.Provider. Calling get() here would turn AuthApi's deferred lookup of
    // the client into an eager one.
    return newInstance(requestManagerProvider.get(), apiUrlProviderProvider.get(), gsonProvider.get(), apolloClientProvider, apolloResponseHandlerProvider.get());
  }

  public static AuthApi_Factory create(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProviderProvider, Provider<Gson> gsonProvider,
      Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloResponseHandler> apolloResponseHandlerProvider) {
    return new AuthApi_Factory(requestManagerProvider, apiUrlProviderProvider, gsonProvider, apolloClientProvider, apolloResponseHandlerProvider);
  }

  public static AuthApi newInstance(RequestManager requestManager, ApiUrlProvider apiUrlProvider,
      Gson gson, javax.inject.Provider<ApolloClient> apolloClient,
      ApolloResponseHandler apolloResponseHandler) {
    return new AuthApi(requestManager, apiUrlProvider, gson, apolloClient, apolloResponseHandler);
  }
}
