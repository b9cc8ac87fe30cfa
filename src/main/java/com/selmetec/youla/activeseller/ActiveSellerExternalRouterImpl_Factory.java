/*
 * Supplies ActiveSellerExternalRouterImpl instances: get() resolves an AppRouter from the stored
 * provider and hands it to the constructor via newInstance. No instance is kept, so each get()
 * creates a fresh router wrapper.
 */
package com.selmetec.youla.activeseller;

import com.selmetec.youla.providers.AppRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveSellerExternalRouterImpl_Factory implements Factory<ActiveSellerExternalRouterImpl> {
  private final Provider<AppRouter> routerProvider;

  public ActiveSellerExternalRouterImpl_Factory(Provider<AppRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public ActiveSellerExternalRouterImpl get() {
    // The router is fetched on each call, so whatever binding backs the provider decides whether
    // callers share one AppRouter.
    return newInstance(routerProvider.get());
  }

  public static ActiveSellerExternalRouterImpl_Factory create(Provider<AppRouter> routerProvider) {
    return new ActiveSellerExternalRouterImpl_Factory(routerProvider);
  }

  /**
   * Usable with an already resolved AppRouter.
   */
  public static ActiveSellerExternalRouterImpl newInstance(AppRouter router) {
    return new ActiveSellerExternalRouterImpl(router);
  }
}
