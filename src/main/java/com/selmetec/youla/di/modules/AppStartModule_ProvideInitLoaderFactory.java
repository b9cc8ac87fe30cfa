/*
 * Builds an AppInitInteractor from nine collaborators, among them the FeedContainer, InitialApi,
 * VersionService and the router. It fetches each one from its provider and passes them to the held
 * AppStartModule's provideInitLoader. Nothing is cached: each get() call resolves all nine
 * providers again and invokes the module method once. The static provideInitLoader wraps that
 * module call in a non-null check, and create takes the same arguments as the constructor, so both
 * build the same wiring.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.AppInitializingStateManager;
import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.api.InitialApi;
import com.selmetec.youla.di.modules.feed.FeedContainer;
import com.selmetec.youla.loader.AppInitInteractor;
import com.selmetec.youla.models.ab_config.ConfigMapper;
import com.selmetec.youla.p2p.interactor.P2pTokenInteractor;
import com.selmetec.youla.services.VersionService;
import com.selmetec.youla.util.GoogleWorkAroundFactory;
import com.selmetec.youla.utils.AuthActionFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppStartModule_ProvideInitLoaderFactory implements Factory<AppInitInteractor> {
  /**
   * This module instance does the actual construction through its provideInitLoader method. It is
   * passed in, not created here.
   */
  private final AppStartModule module;

  private final Provider<FeedContainer> fcProvider;

  private final Provider<InitialApi> initialApiProvider;

  private final Provider<VersionService> versionServiceProvider;

  private final Provider<AppInitializingStateManager> appInitializingStateManagerProvider;

  private final Provider<YAppRouter> appRouterProvider;

  private final Provider<ConfigMapper> configMapperProvider;

  private final Provider<P2pTokenInteractor> p2pTokenInteractorProvider;

  private final Provider<AuthActionFilter> authActionFilterProvider;

  private final Provider<GoogleWorkAroundFactory> googleWorkAroundFactoryProvider;

  /**
   * The constructor only stores references. No provider is queried until get() runs, so
   * constructing this object creates none of the dependencies.
   */
  public AppStartModule_ProvideInitLoaderFactory(AppStartModule module,
      Provider<FeedContainer> fcProvider, Provider<InitialApi> initialApiProvider,
      Provider<VersionService> versionServiceProvider,
      Provider<AppInitializingStateManager> appInitializingStateManagerProvider,
      Provider<YAppRouter> appRouterProvider, Provider<ConfigMapper> configMapperProvider,
      Provider<P2pTokenInteractor> p2pTokenInteractorProvider,
      Provider<AuthActionFilter> authActionFilterProvider,
      Provider<GoogleWorkAroundFactory> googleWorkAroundFactoryProvider) {
    this.module = module;
    this.fcProvider = fcProvider;
    this.initialApiProvider = initialApiProvider;
    this.versionServiceProvider = versionServiceProvider;
    this.appInitializingStateManagerProvider = appInitializingStateManagerProvider;
    this.appRouterProvider = appRouterProvider;
    this.configMapperProvider = configMapperProvider;
    this.p2pTokenInteractorProvider = p2pTokenInteractorProvider;
    this.authActionFilterProvider = authActionFilterProvider;
    this.googleWorkAroundFactoryProvider = googleWorkAroundFactoryProvider;
  }

  @Override
  public AppInitInteractor get() {
    // Providers are resolved left to right, in the order of provideInitLoader's parameters. If one
    // provider throws, the later ones are not called and no interactor is built.
    return provideInitLoader(module, fcProvider.get(), initialApiProvider.get(), versionServiceProvider.get(), appInitializingStateManagerProvider.get(), appRouterProvider.get(), configMapperProvider.get(), p2pTokenInteractorProvider.get(), authActionFilterProvider.get(), googleWorkAroundFactoryProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the same parameters in the same order.
   */
  public static AppStartModule_ProvideInitLoaderFactory create(AppStartModule module,
      Provider<FeedContainer> fcProvider, Provider<InitialApi> initialApiProvider,
      Provider<VersionService> versionServiceProvider,
      Provider<AppInitializingStateManager> appInitializingStateManagerProvider,
      Provider<YAppRouter> appRouterProvider, Provider<ConfigMapper> configMapperProvider,
      Provider<P2pTokenInteractor> p2pTokenInteractorProvider,
      Provider<AuthActionFilter> authActionFilterProvider,
      Provider<GoogleWorkAroundFactory> googleWorkAroundFactoryProvider) {
    return new AppStartModule_ProvideInitLoaderFactory(module, fcProvider, initialApiProvider, versionServiceProvider, appInitializingStateManagerProvider, appRouterProvider, configMapperProvider, p2pTokenInteractorProvider, authActionFilterProvider, googleWorkAroundFactoryProvider);
  }

  /**
   * Can be called directly with already-resolved arguments, bypassing the providers; the null
   * check still applies.
   */
  public static AppInitInteractor provideInitLoader(AppStartModule instance, FeedContainer fc,
      InitialApi initialApi, VersionService versionService,
      AppInitializingStateManager appInitializingStateManager, YAppRouter appRouter,
      ConfigMapper configMapper, P2pTokenInteractor p2pTokenInteractor,
      AuthActionFilter authActionFilter, GoogleWorkAroundFactory googleWorkAroundFactory) {
    // Throws a NullPointerException with this message if the module returns null, so callers of
    // get() never receive null.
    return Preconditions.checkNotNull(instance.provideInitLoader(fc, initialApi, versionService, appInitializingStateManager, appRouter, configMapper, p2pTokenInteractor, authActionFilter, googleWorkAroundFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
