/*
 * Produces a GroupUnarchiveApi from an ApiUrlProvider and a RequestManager through
 * NetworkModule.provideGroupUnarchiveApi. The constructor and create only store references.
 * Resolution and the module call both happen inside get(), and a null module result is rejected
 * with a NullPointerException.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.api.GroupUnarchiveApi;
import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideGroupUnarchiveApiFactory implements Factory<GroupUnarchiveApi> {
  private final NetworkModule module;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public NetworkModule_ProvideGroupUnarchiveApiFactory(
      NetworkModule module,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.module = module;
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public GroupUnarchiveApi get() {
    // Both providers are queried on each call in argument order, and a throwing provider prevents
    // the module method from running.
    return provideGroupUnarchiveApi(module, apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static NetworkModule_ProvideGroupUnarchiveApiFactory create(NetworkModule module,
      Provider<ApiUrlProvider> apiUrlProvider, Provider<RequestManager> requestManagerProvider) {
    return new NetworkModule_ProvideGroupUnarchiveApiFactory(module, apiUrlProvider, requestManagerProvider);
  }

  public static GroupUnarchiveApi provideGroupUnarchiveApi(NetworkModule instance,
      ApiUrlProvider apiUrlProvider, RequestManager requestManager) {
    // This is the same check that get() uses, exposed statically for callers that already have
    // resolved arguments.
    return Preconditions.checkNotNull(instance.provideGroupUnarchiveApi(apiUrlProvider, requestManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
