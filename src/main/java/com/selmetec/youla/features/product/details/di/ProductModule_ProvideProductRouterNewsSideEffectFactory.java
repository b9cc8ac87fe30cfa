/*
 * Creates the NewsSideEffect that carries ProductRouterAction news for ProductAction and
 * ProductState, through ProductModule.provideProductRouterNewsSideEffect. It needs no
 * dependencies. Its result is consumed by the router-actions Flowable factory in this package.
 * Each get call invokes the module again.
 */
package com.selmetec.youla.features.product.details.di;

import com.selmetec.youla.features.product.details.domain.ProductState;
import com.selmetec.youla.features.product.details.domain.action.ProductAction;
import com.selmetec.youla.features.product.details.domain.action.ProductRouterAction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import selletor.reduktor.rxjava2.common.NewsSideEffect;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
public final class ProductModule_ProvideProductRouterNewsSideEffectFactory implements Factory<NewsSideEffect<ProductAction, ProductState, ProductRouterAction>> {
  /**
   * Module instance captured by create and used on every get call.
   */
  private final ProductModule module;

  private ProductModule_ProvideProductRouterNewsSideEffectFactory(ProductModule module) {
    this.module = module;
  }

  @Override
  public NewsSideEffect<ProductAction, ProductState, ProductRouterAction> get() {
    // Delegates to the static method, so the factory and direct static callers share the same null
    // check.
    return provideProductRouterNewsSideEffect(module);
  }

  public static ProductModule_ProvideProductRouterNewsSideEffectFactory create(
      ProductModule module) {
    return new ProductModule_ProvideProductRouterNewsSideEffectFactory(module);
  }

  public static NewsSideEffect<ProductAction, ProductState, ProductRouterAction> provideProductRouterNewsSideEffect(
      ProductModule instance) {
    // A null side effect from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProductRouterNewsSideEffect());
  }
}
