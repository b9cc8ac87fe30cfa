/*
 * Turns an ActionsInitializer for ProductAction and ProductState into the Actions<ProductAction>
 * used by the product screen, through ProductModule.provideProductActions. The initializer it
 * depends on is itself supplied by ProductModule_ProvideProductActionsInitializerFactory in this
 * package. That makes this factory one step after that one in the graph. Instances come only from
 * create. Each get call resolves the initializer and then calls the module, storing nothing.
 */
package com.selmetec.youla.features.product.details.di;

import com.selmetec.youla.features.product.details.domain.ProductState;
import com.selmetec.youla.features.product.details.domain.action.ProductAction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import selletor.reduktor.core.Actions;
import selletor.reduktor.core.common.ActionsInitializer;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
public final class ProductModule_ProvideProductActionsFactory implements Factory<Actions<ProductAction>> {
  private final ProductModule module;

  private final Provider<ActionsInitializer<ProductAction, ProductState>> initializerProvider;

  private ProductModule_ProvideProductActionsFactory(ProductModule module,
      Provider<ActionsInitializer<ProductAction, ProductState>> initializerProvider) {
    this.module = module;
    this.initializerProvider = initializerProvider;
  }

  @Override
  public Actions<ProductAction> get() {
    // Because the initializer is pulled on every call, whether calls share one initializer depends
    // on that provider's binding.
    return provideProductActions(module, initializerProvider.get());
  }

  public static ProductModule_ProvideProductActionsFactory create(ProductModule module,
      Provider<ActionsInitializer<ProductAction, ProductState>> initializerProvider) {
    return new ProductModule_ProvideProductActionsFactory(module, initializerProvider);
  }

  public static Actions<ProductAction> provideProductActions(ProductModule instance,
      ActionsInitializer<ProductAction, ProductState> initializer) {
    // A null Actions from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideProductActions(initializer));
  }
}
