/*
 * Builds the AppInitInteractor from three inputs: the initializing-state manager, the router and
 * the auth action filter. get resolves each provider and passes the results to
 * AppStartModule.Companion.provideInitLoader. create only stores the providers, so nothing is
 * resolved before get runs. The factory keeps no instance itself; the AppStartScope named in
 * ScopeMetadata is applied by the component that holds it.
 */
package com.selmetec.youla.di.modules.appstart;

import com.selmetec.youla.appactions.AuthActionFilter;
import com.selmetec.youla.main.AppInitInteractor;
import com.selmetec.youla.main.AppInitializingStateManager;
import com.selmetec.youla.main.navigation.YAppRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope recorded here tells the component to keep one interactor per AppStartScope; this class
 * alone would call the module on every get.
 */
@ScopeMetadata("com.selmetec.youla.di.scope.AppStartScope")
@QualifierMetadata
@DaggerGenerated
public final class AppStartModule_Companion_ProvideInitLoaderFactory implements Factory<AppInitInteractor> {
  /**
   * All three providers are held unresolved, so building this factory triggers none of their
   * dependencies.
   */
  private final Provider<AppInitializingStateManager> appInitializingStateManagerProvider;

  private final Provider<YAppRouter> yAppRouterProvider;

  private final Provider<AuthActionFilter> authActionFilterProvider;

  private AppStartModule_Companion_ProvideInitLoaderFactory(
      Provider<AppInitializingStateManager> appInitializingStateManagerProvider,
      Provider<YAppRouter> yAppRouterProvider, Provider<AuthActionFilter> authActionFilterProvider) {
    this.appInitializingStateManagerProvider = appInitializingStateManagerProvider;
    this.yAppRouterProvider = yAppRouterProvider;
    this.authActionFilterProvider = authActionFilterProvider;
  }

  @Override
  public AppInitInteractor get() {
    // Java evaluates arguments left to right, so the state manager is requested first, then the
    // router, then the filter. If one provider throws, the later ones are never asked.
    return provideInitLoader(appInitializingStateManagerProvider.get(), yAppRouterProvider.get(), authActionFilterProvider.get());
  }

  /**
   * The arguments are passed through in the same order as the constructor; swapping the two router
   * or filter providers would be a type error, not a silent mix-up.
   */
  public static AppStartModule_Companion_ProvideInitLoaderFactory create(
      Provider<AppInitializingStateManager> appInitializingStateManagerProvider,
      Provider<YAppRouter> yAppRouterProvider, Provider<AuthActionFilter> authActionFilterProvider) {
    return new AppStartModule_Companion_ProvideInitLoaderFactory(appInitializingStateManagerProvider, yAppRouterProvider, authActionFilterProvider);
  }

  public static AppInitInteractor provideInitLoader(AppInitializingStateManager appInitializingStateManager,
      YAppRouter yAppRouter, AuthActionFilter authActionFilter) {
    // The module method is reached through its Companion, and a null result is rejected here with
    // an exception.
    return Preconditions.checkNotNullFromProvides(AppStartModule.Companion.provideInitLoader(appInitializingStateManager, yAppRouter, authActionFilter));
  }
}
