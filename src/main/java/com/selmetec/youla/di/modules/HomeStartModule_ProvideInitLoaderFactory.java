/*
 * Builds the AppInitInteractor for the home start scope from three collaborators: the initializing
 * state manager, the app router and the auth action filter. Each get() resolves all three
 * providers in that fixed order and hands them to the module's provideInitLoader. The static
 * method of the same name does the same work for callers that already hold the instances. The
 * module method's result must be non-null or construction fails.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.AppInitializingStateManager;
import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.loader.AppInitInteractor;
import com.selmetec.youla.utils.AuthActionFilter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.selmetec.youla.di.scope.HomeStartScope")
@QualifierMetadata
@DaggerGenerated
public final class HomeStartModule_ProvideInitLoaderFactory implements Factory<AppInitInteractor> {
  private final HomeStartModule module;

  private final Provider<AppInitializingStateManager> initializingStateManagerProvider;

  private final Provider<YAppRouter> appRouterProvider;

  private final Provider<AuthActionFilter> authActionFilterProvider;

  public HomeStartModule_ProvideInitLoaderFactory(HomeStartModule module,
      Provider<AppInitializingStateManager> initializingStateManagerProvider,
      Provider<YAppRouter> appRouterProvider,
      Provider<AuthActionFilter> authActionFilterProvider) {
    this.module = module;
    this.initializingStateManagerProvider = initializingStateManagerProvider;
    this.appRouterProvider = appRouterProvider;
    this.authActionFilterProvider = authActionFilterProvider;
  }

  @Override
  public AppInitInteractor get() {
    // Provider order matches the parameter order of provideInitLoader, so the state manager's
    // provider runs first, then the router's, then the filter's. A failure in any of them stops
    // the call before the module method is reached.
    return provideInitLoader(module, initializingStateManagerProvider.get(), appRouterProvider.get(), authActionFilterProvider.get());
  }

  public static HomeStartModule_ProvideInitLoaderFactory create(HomeStartModule module,
      Provider<AppInitializingStateManager> initializingStateManagerProvider,
      Provider<YAppRouter> appRouterProvider,
      Provider<AuthActionFilter> authActionFilterProvider) {
    // create only stores the module and providers, and nothing is resolved until get().
    return new HomeStartModule_ProvideInitLoaderFactory(module, initializingStateManagerProvider, appRouterProvider, authActionFilterProvider);
  }

  public static AppInitInteractor provideInitLoader(HomeStartModule instance,
      AppInitializingStateManager appInitializingStateManager, YAppRouter appRouter,
      AuthActionFilter authActionFilter) {
    // A null from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideInitLoader(appInitializingStateManager, appRouter, authActionFilter));
  }
}
