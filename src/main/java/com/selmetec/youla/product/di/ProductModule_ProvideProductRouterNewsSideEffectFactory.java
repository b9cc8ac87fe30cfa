/*
 * Supplies the NewsSideEffect that links ProductAction and ProductState to ProductRouterAction. It
 * takes the effect from provideProductRouterNewsSideEffect on the held ProductModule, with no
 * further inputs. This class stores nothing, so every get call invokes the module method again.
 * The ActivityScope named in the metadata is only kept if the caller wraps this factory in a
 * caching provider.
 */
package com.selmetec.youla.product.di;

import com.selmetec.youla.product.domain.ProductState;
import com.selmetec.youla.product.domain.action.ProductAction;
import com.selmetec.youla.product.domain.action.ProductRouterAction;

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
public final class ProductModule_ProvideProductRouterNewsSideEffectFactory implements Factory<NewsSideEffect<ProductAction, ProductState, ProductRouterAction>> {
  private final ProductModule module;

  public ProductModule_ProvideProductRouterNewsSideEffectFactory(ProductModule module) {
    this.module = module;
  }

  @Override
  public NewsSideEffect<ProductAction, ProductState, ProductRouterAction> get() {
    return provideProductRouterNewsSideEffect(module);
  }

  // Only stores the module; nothing is built until get is called.
  public static ProductModule_ProvideProductRouterNewsSideEffectFactory create(
      ProductModule module) {
    return new ProductModule_ProvideProductRouterNewsSideEffectFactory(module);
  }

  public static NewsSideEffect<ProductAction, ProductState, ProductRouterAction> provideProductRouterNewsSideEffect(
      ProductModule instance) {
    // checkNotNullFromProvides throws if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideProductRouterNewsSideEffect());
  }
}
