/*
 * Dagger factory that builds ProductClickHandlerImpl around an AppRouter from the
 * presentation.router package. get() asks routerProvider for a router and passes it to
 * newInstance(), which calls the constructor.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation.vmdelegate;

import com.selmetec.youla.presentation.router.AppRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductClickHandlerImpl_Factory implements Factory<ProductClickHandlerImpl> {
  private final Provider<AppRouter> routerProvider;

  public ProductClickHandlerImpl_Factory(Provider<AppRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public ProductClickHandlerImpl get() {
    // Each call yields a new handler. Whether these handlers share one router depends on
    // routerProvider.
    return newInstance(routerProvider.get());
  }

  public static ProductClickHandlerImpl_Factory create(Provider<AppRouter> routerProvider) {
    return new ProductClickHandlerImpl_Factory(routerProvider);
  }

  public static ProductClickHandlerImpl newInstance(AppRouter router) {
    return new ProductClickHandlerImpl(router);
  }
}
