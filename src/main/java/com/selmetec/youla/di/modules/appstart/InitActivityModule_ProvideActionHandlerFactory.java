/*
 * Supplies the ProxyActionHandler qualified by AppInitActivityQ by calling provideActionHandler on
 * a held InitActivityModule, with a router from its provider. Unlike the static-method factories,
 * this one stores the module object, because the provide method is an instance method. The same
 * module is reused on every get.
 */
package com.selmetec.youla.di.modules.appstart;

import com.selmetec.youla.main.navigation.YAppRouter;
import com.selmetec.youla.main.start.ProxyActionHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier means this binding serves only ProxyActionHandler requests marked
 * AppInitActivityQ. The empty ScopeMetadata leaves it unscoped, so each get builds a new handler
 * through the module.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.pam.AppInitActivityQ")
@DaggerGenerated
public final class InitActivityModule_ProvideActionHandlerFactory implements Factory<ProxyActionHandler> {
  /**
   * Must be supplied to create; any state the module carries is shared by all handlers this
   * factory produces.
   */
  private final InitActivityModule initActivityModule;

  private final Provider<YAppRouter> yAppRouterProvider;

  private InitActivityModule_ProvideActionHandlerFactory(InitActivityModule initActivityModule,
      Provider<YAppRouter> yAppRouterProvider) {
    this.initActivityModule = initActivityModule;
    this.yAppRouterProvider = yAppRouterProvider;
  }

  @Override
  public ProxyActionHandler get() {
    // Only the router goes through a provider; the module is used directly as stored.
    return provideActionHandler(initActivityModule, yAppRouterProvider.get());
  }

  public static InitActivityModule_ProvideActionHandlerFactory create(
      InitActivityModule initActivityModule, Provider<YAppRouter> yAppRouterProvider) {
    return new InitActivityModule_ProvideActionHandlerFactory(initActivityModule, yAppRouterProvider);
  }

  public static ProxyActionHandler provideActionHandler(InitActivityModule instance,
      YAppRouter yAppRouter) {
    // Calls the module's instance method, then checkNotNullFromProvides throws if it returned
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideActionHandler(yAppRouter));
  }
}
