/*
 * Creates the ProxyActionHandler bound under the AppInitActivityQ qualifier, using only the app
 * router. The same qualifier marks the proxy activity manager factory in this package, which takes
 * a ProxyActionHandler provider among its inputs.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.proxy.ProxyActionHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.pam.AppInitActivityQ")
@DaggerGenerated
public final class InitActivityModule_ProvideActionHandlerFactory implements Factory<ProxyActionHandler> {
  private final InitActivityModule module;

  private final Provider<YAppRouter> routerProvider;

  public InitActivityModule_ProvideActionHandlerFactory(InitActivityModule module,
      Provider<YAppRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public ProxyActionHandler get() {
    // The module method runs again on each call, and no handler is cached here.
    return provideActionHandler(module, routerProvider.get());
  }

  public static InitActivityModule_ProvideActionHandlerFactory create(InitActivityModule module,
      Provider<YAppRouter> routerProvider) {
    return new InitActivityModule_ProvideActionHandlerFactory(module, routerProvider);
  }

  public static ProxyActionHandler provideActionHandler(InitActivityModule instance,
      YAppRouter router) {
    // A null handler from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideActionHandler(router));
  }
}
