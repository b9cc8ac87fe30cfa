/*
 * Supplies the NewsSideEffect that links ProductAction and ProductState to ProductViewAction. It
 * takes the effect from provideProductViewNewsSideEffect on the held ProductModule, with no other
 * inputs. Nothing is stored in this class, so each get call asks the module again. The
 * ActivityScope in the metadata is only honoured if a caching provider wraps this factory.
 */
package com.selmetec.youla.product.di;

import com.selmetec.youla.product.domain.ProductState;
import com.selmetec.youla.product.domain.action.ProductAction;
import com.selmetec.youla.product.domain.action.ProductViewAction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import selletor.reduktor.rxjava2.common.NewsSideEffect;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductModule_ProvideProductViewNewsSideEffectFactory implements Factory<NewsSideEffect<ProductAction, ProductState, ProductViewAction>> {
  private final ProductModule module;

  public ProductModule_ProvideProductViewNewsSideEffectFactory(ProductModule module) {
    this.module = module;
  }

  @Override
  public NewsSideEffect<ProductAction, ProductState, ProductViewAction> get() {
    return provideProductViewNewsSideEffect(module);
  }

  // Only stores the module; no effect is created until get runs.
  public static ProductModule_ProvideProductViewNewsSideEffectFactory create(ProductModule module) {
    return new ProductModule_ProvideProductViewNewsSideEffectFactory(module);
  }

  public static NewsSideEffect<ProductAction, ProductState, ProductViewAction> provideProductViewNewsSideEffect(
      ProductModule instance) {
    // checkNotNullFromProvides throws if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideProductViewNewsSideEffect());
  }
}
