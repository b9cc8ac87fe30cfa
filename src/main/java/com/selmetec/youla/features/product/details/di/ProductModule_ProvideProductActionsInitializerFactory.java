/*
 * Supplies the ActionsInitializer for ProductAction and ProductState by calling
 * ProductModule.provideProductActionsInitializer, which takes no arguments. It has no provider
 * dependencies, so get goes straight to the module. Its output feeds the Actions factory in this
 * package.
 */
package com.selmetec.youla.features.product.details.di;

import com.selmetec.youla.features.product.details.domain.ProductState;
import com.selmetec.youla.features.product.details.domain.action.ProductAction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import selletor.reduktor.core.common.ActionsInitializer;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
public final class ProductModule_ProvideProductActionsInitializerFactory implements Factory<ActionsInitializer<ProductAction, ProductState>> {
  /**
   * The only state; create must be given the module instance whose method will be invoked.
   */
  private final ProductModule module;

  private ProductModule_ProvideProductActionsInitializerFactory(ProductModule module) {
    this.module = module;
  }

  @Override
  public ActionsInitializer<ProductAction, ProductState> get() {
    // Calls the module anew each time, with nothing cached in this factory.
    return provideProductActionsInitializer(module);
  }

  public static ProductModule_ProvideProductActionsInitializerFactory create(
      ProductModule module) {
    return new ProductModule_ProvideProductActionsInitializerFactory(module);
  }

  public static ActionsInitializer<ProductAction, ProductState> provideProductActionsInitializer(
      ProductModule instance) {
    // A null initializer is turned into a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideProductActionsInitializer());
  }
}
