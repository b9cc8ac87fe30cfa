/*
 * Builds the NewsSideEffect that emits ProductViewAction news for ProductAction and ProductState,
 * by calling ProductModule.provideProductViewNewsSideEffect with no arguments. The view-actions
 * Flowable factory in this package consumes its result. Each get call reaches the module again.
 */
package com.selmetec.youla.features.product.details.di;

import com.selmetec.youla.features.product.details.domain.ProductState;
import com.selmetec.youla.features.product.details.domain.action.ProductAction;
import com.selmetec.youla.features.product.details.domain.action.ProductViewAction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import selletor.reduktor.rxjava2.common.NewsSideEffect;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
public final class ProductModule_ProvideProductViewNewsSideEffectFactory implements Factory<NewsSideEffect<ProductAction, ProductState, ProductViewAction>> {
  /**
   * Module reference set once by create and never reassigned.
   */
  private final ProductModule module;

  private ProductModule_ProvideProductViewNewsSideEffectFactory(ProductModule module) {
    this.module = module;
  }

  @Override
  public NewsSideEffect<ProductAction, ProductState, ProductViewAction> get() {
    // Routes through the static method so that the null check applies uniformly.
    return provideProductViewNewsSideEffect(module);
  }

  public static ProductModule_ProvideProductViewNewsSideEffectFactory create(ProductModule module) {
    return new ProductModule_ProvideProductViewNewsSideEffectFactory(module);
  }

  public static NewsSideEffect<ProductAction, ProductState, ProductViewAction> provideProductViewNewsSideEffect(
      ProductModule instance) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideProductViewNewsSideEffect());
  }
}
