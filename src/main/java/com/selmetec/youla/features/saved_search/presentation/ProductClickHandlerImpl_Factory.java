/*
 * Creates ProductClickHandlerImpl objects for Dagger with the AppRouter as their one dependency.
 * create() keeps the router provider, and each get() reads it and builds a new handler through
 * newInstance.
 */
package com.selmetec.youla.features.saved_search.presentation;

import com.selmetec.youla.presentation.router.AppRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
    value = {
        "unchecked",
        "rawtypes"
    }
)
public final class ProductClickHandlerImpl_Factory implements Factory<ProductClickHandlerImpl> {
  private final Provider<AppRouter> routerProvider;

  private ProductClickHandlerImpl_Factory(Provider<AppRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public ProductClickHandlerImpl get() {
    // The router is taken from its provider on each call instead of being held by the factory.
    return newInstance(routerProvider.get());
  }

  public static ProductClickHandlerImpl_Factory create(Provider<AppRouter> routerProvider) {
    return new ProductClickHandlerImpl_Factory(routerProvider);
  }

  public static ProductClickHandlerImpl newInstance(AppRouter router) {
    return new ProductClickHandlerImpl(router);
  }
}
