/*
 * Builds InfoBlockApi instances for dependency injection from five providers that the factory
 * holds for its whole lifetime. The container calls create once with the providers, then calls get
 * each time it needs an instance; newInstance is a static path for callers that already hold
 * resolved dependencies. The ApolloClient dependency is handed over as a provider rather than a
 * resolved value, so the client is fetched only when InfoBlockApi itself asks for it.
 */
package com.selmetec.youla.features.own_profile.data;

import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.data.network.providers.MyTargetParamsProvider;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.apollographql.apollo.ApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.Feed")
public final class InfoBlockApi_Factory implements Factory<InfoBlockApi> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<MyTargetParamsProvider> myTargetParamsProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<ApolloResponseHandler> apolloResponseHandlerProvider;

  /**
   * Private so that instances come only from create; each argument is stored unchanged.
   */
  private InfoBlockApi_Factory(
      Provider<ApolloClient> apolloClientProvider,
      Provider<MyTargetParamsProvider> myTargetParamsProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<ApolloResponseHandler> apolloResponseHandlerProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.myTargetParamsProvider = myTargetParamsProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.abConfigProvider = abConfigProvider;
    this.apolloResponseHandlerProvider = apolloResponseHandlerProvider;
  }

  /**
   * Creates a new InfoBlockApi on every call, since no scope is declared. Four providers are
   * resolved here, in parameter order, while the ApolloClient provider is passed through
   * unresolved.
   */
  @Override
  public InfoBlockApi get() {
    return new InfoBlockApi(
        apolloClientProvider,
        myTargetParamsProvider.get(),
        currentUserInfoProvider.get(),
        abConfigProvider.get(),
        apolloResponseHandlerProvider.get());
  }

  public static InfoBlockApi_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<MyTargetParamsProvider> myTargetParamsProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<ApolloResponseHandler> apolloResponseHandlerProvider) {
    return new InfoBlockApi_Factory(
        apolloClientProvider,
        myTargetParamsProvider,
        currentUserInfoProvider,
        abConfigProvider,
        apolloResponseHandlerProvider);
  }

  /**
   * Skips the stored providers: the caller supplies all five values, and the ApolloClient still
   * arrives as a provider.
   */
  public static InfoBlockApi newInstance(javax.inject.Provider<ApolloClient> apolloClientProvider,
      MyTargetParamsProvider myTargetParamsProvider,
      CurrentUserInfoProvider currentUserInfoProvider,
      AbConfigProvider abConfigProvider,
      ApolloResponseHandler apolloResponseHandler) {
    return new InfoBlockApi(
        apolloClientProvider, myTargetParamsProvider, currentUserInfoProvider, abConfigProvider, apolloResponseHandler);
  }
}
