/*
 * Supplies the ActionsInitializer<ProductAction, ProductState> binding straight from the held
 * ProductModule, with no other inputs. get calls provideProductActionsInitializer each time, so
 * this class does not cache. The ActivityScope recorded in the metadata has to be kept by whatever
 * wraps it.
 */
package com.selmetec.youla.product.di;

import com.selmetec.youla.product.domain.ProductState;
import com.selmetec.youla.product.domain.action.ProductAction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import selletor.reduktor.core.common.ActionsInitializer;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductModule_ProvideProductActionsInitializerFactory implements Factory<ActionsInitializer<ProductAction, ProductState>> {
  private final ProductModule module;

  public ProductModule_ProvideProductActionsInitializerFactory(ProductModule module) {
    this.module = module;
  }

  @Override
  public ActionsInitializer<ProductAction, ProductState> get() {
    return provideProductActionsInitializer(module);
  }

  public static ProductModule_ProvideProductActionsInitializerFactory create(ProductModule module) {
    return new ProductModule_ProvideProductActionsInitializerFactory(module);
  }

  // Static form for callers that already have the module; checkNotNullFromProvides rejects a null
  // initializer with an exception.
  public static ActionsInitializer<ProductAction, ProductState> provideProductActionsInitializer(ProductModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductActionsInitializer());
  }
}
