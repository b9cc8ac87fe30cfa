/*
 * Produces a BoostApi from an ApiUrlProvider, a RequestManager and a YAccountManager, each taken
 * from its provider and passed to NetworkModule.provideBoostApi. The three providers are stored at
 * construction and resolved only inside get(), once per call, in the order URL provider, request
 * manager, account manager.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.api.BoostApi;
import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideBoostApiFactory implements Factory<BoostApi> {
  private final NetworkModule module;

  private final Provider<ApiUrlProvider> urlProvider;

  private final Provider<RequestManager> rmProvider;

  private final Provider<YAccountManager> yAccountManagerProvider;

  public NetworkModule_ProvideBoostApiFactory(
      NetworkModule module,
      Provider<ApiUrlProvider> urlProvider,
      Provider<RequestManager> rmProvider,
      Provider<YAccountManager> yAccountManagerProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.rmProvider = rmProvider;
    this.yAccountManagerProvider = yAccountManagerProvider;
  }

  @Override
  public BoostApi get() {
    // Each call resolves fresh arguments and asks the module again, so two get() calls may yield
    // distinct BoostApi objects unless the module or a scope reuses one.
    return provideBoostApi(module, urlProvider.get(), rmProvider.get(), yAccountManagerProvider.get());
  }

  public static NetworkModule_ProvideBoostApiFactory create(NetworkModule module,
      Provider<ApiUrlProvider> urlProvider, Provider<RequestManager> rmProvider,
      Provider<YAccountManager> yAccountManagerProvider) {
    return new NetworkModule_ProvideBoostApiFactory(module, urlProvider, rmProvider, yAccountManagerProvider);
  }

  public static BoostApi provideBoostApi(NetworkModule instance, ApiUrlProvider urlProvider,
      RequestManager rm, YAccountManager yAccountManager) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideBoostApi(urlProvider, rm, yAccountManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
