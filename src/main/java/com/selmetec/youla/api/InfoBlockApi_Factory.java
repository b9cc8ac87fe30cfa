/*
 * Builds InfoBlockApi for Dagger from five dependencies: an ApolloClient provider,
 * MyTargetParamsProvider, current user info, A/B config and an Apollo response handler. The Feed
 * qualifier metadata marks one of these bindings as Feed-qualified. get resolves four providers
 * per call, forwards the client provider unresolved, and newInstance runs the constructor.
 */
package com.selmetec.youla.api;

import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.gq.handler.ApolloResponseHandler;
import com.selmetec.youla.network.providers.MyTargetParamsProvider;
import com.selmetec.youla.providers.CurrentUserInfoProvider;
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
public final class InfoBlockApi_Factory implements Factory<InfoBlockApi> {
  // Kept as a provider and forwarded as one, so InfoBlockApi receives the provider rather than a
  // client instance.
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<MyTargetParamsProvider> myTargetParamsProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  // This AbConfigProvider is the network package type, distinct from the config.api one used by
  // ConfigPixelAnalyticsSettings_Factory.
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<ApolloResponseHandler> responseHandlerProvider;

  // Stores the five providers unchanged; nothing is resolved until get runs.
  public InfoBlockApi_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<MyTargetParamsProvider> myTargetParamsProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<ApolloResponseHandler> responseHandlerProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.myTargetParamsProvider = myTargetParamsProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.abConfigProvider = abConfigProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public InfoBlockApi get() {
    // Providers are called left to right: params, user info, A/B config, then response handler;
    // the client provider is not called here. Each call builds a new InfoBlockApi.
    return newInstance(apolloClientProvider, myTargetParamsProvider.get(), currentUserInfoProvider.get(), abConfigProvider.get(), responseHandlerProvider.get());
  }

  public static InfoBlockApi_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<MyTargetParamsProvider> myTargetParamsProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<ApolloResponseHandler> responseHandlerProvider) {
    return new InfoBlockApi_Factory(apolloClientProvider, myTargetParamsProvider, currentUserInfoProvider, abConfigProvider, responseHandlerProvider);
  }

  // Parameter order must follow InfoBlockApi's constructor, and the first argument is a Provider,
  // not a resolved client.
  public static InfoBlockApi newInstance(Provider<ApolloClient> apolloClientProvider,
      MyTargetParamsProvider myTargetParamsProvider,
      CurrentUserInfoProvider currentUserInfoProvider, AbConfigProvider abConfigProvider,
      ApolloResponseHandler responseHandler) {
    return new InfoBlockApi(apolloClientProvider, myTargetParamsProvider, currentUserInfoProvider, abConfigProvider, responseHandler);
  }
}
