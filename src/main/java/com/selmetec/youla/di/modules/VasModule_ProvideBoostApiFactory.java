/*
 * Builds a BoostApi for Dagger from an ApiUrlProvider, a RequestManager and a YAccountManager.
 * get() resolves all three providers on every call, in that order, and hands them to the static
 * provideBoostApi. That method delegates to the module and rejects a null result; create() only
 * wraps the constructor.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.api.BoostApi;
import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VasModule_ProvideBoostApiFactory implements Factory<BoostApi> {
  /**
   * The module instance whose provideBoostApi does the actual construction; every call through
   * this factory uses the same instance.
   */
  private final VasModule module;

  private final Provider<ApiUrlProvider> urlProvider;

  private final Provider<RequestManager> rmProvider;

  private final Provider<YAccountManager> yAccountManagerProvider;

  public VasModule_ProvideBoostApiFactory(VasModule module,
      Provider<ApiUrlProvider> urlProvider, Provider<RequestManager> rmProvider,
      Provider<YAccountManager> yAccountManagerProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.rmProvider = rmProvider;
    this.yAccountManagerProvider = yAccountManagerProvider;
  }

  @Override
  public BoostApi get() {
    // Nothing is cached here, so each call asks the providers again, and two calls can yield two
    // BoostApi instances unless those providers are scoped.
    return provideBoostApi(module, urlProvider.get(), rmProvider.get(), yAccountManagerProvider.get());
  }

  public static VasModule_ProvideBoostApiFactory create(VasModule module,
      Provider<ApiUrlProvider> urlProvider, Provider<RequestManager> rmProvider,
      Provider<YAccountManager> yAccountManagerProvider) {
    return new VasModule_ProvideBoostApiFactory(module, urlProvider, rmProvider, yAccountManagerProvider);
  }

  public static BoostApi provideBoostApi(VasModule module, ApiUrlProvider urlProvider,
      RequestManager rm, YAccountManager yAccountManager) {
    return Preconditions.checkNotNull(module.provideBoostApi(urlProvider, rm, yAccountManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
