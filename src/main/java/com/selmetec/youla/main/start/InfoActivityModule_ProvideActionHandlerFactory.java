/*
 * Dagger factory that builds a ProxyActionHandler by calling
 * InfoActivityModule.provideActionHandler with a router and a BaseActivity drawn from providers.
 * The class carries InfoActivityQ qualifier metadata and has no scope. Each get() therefore asks
 * both providers again and returns whatever the module creates, with nothing cached here.
 */
package com.selmetec.youla.main.start;

import com.selmetec.youla.main.navigation.YAppRouter;
import com.selmetec.youla.presentation.activity.BaseActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.pam.InfoActivityQ")
@ScopeMetadata
public final class InfoActivityModule_ProvideActionHandlerFactory implements Factory<ProxyActionHandler> {
  private final InfoActivityModule module;

  private final Provider<YAppRouter> routerProvider;

  private final Provider<BaseActivity> activityProvider;

  private InfoActivityModule_ProvideActionHandlerFactory(InfoActivityModule module,
      Provider<YAppRouter> routerProvider, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ProxyActionHandler get() {
    return provideActionHandler(module, routerProvider.get(), activityProvider.get());
  }

  public static InfoActivityModule_ProvideActionHandlerFactory create(InfoActivityModule module,
      Provider<YAppRouter> routerProvider, Provider<BaseActivity> activityProvider) {
    return new InfoActivityModule_ProvideActionHandlerFactory(module, routerProvider, activityProvider);
  }

  /**
   * Static entry for callers that already hold the dependencies; a null result from the module
   * throws instead of being returned.
   */
  public static ProxyActionHandler provideActionHandler(InfoActivityModule module,
      YAppRouter router, BaseActivity activity) {
    return Preconditions.checkNotNullFromProvides(module.provideActionHandler(router, activity));
  }
}
