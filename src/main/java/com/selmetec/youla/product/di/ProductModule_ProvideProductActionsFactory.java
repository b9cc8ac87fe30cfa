/*
 * Supplies the Actions<ProductAction> binding. get resolves an ActionsInitializer over
 * ProductAction and ProductState and hands it to provideProductActions on the held ProductModule.
 * Because the initializer is obtained first, it exists by the time the module builds the actions.
 * No result is cached in this class.
 */
package com.selmetec.youla.product.di;

import com.selmetec.youla.product.domain.ProductState;
import com.selmetec.youla.product.domain.action.ProductAction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import selletor.reduktor.core.Actions;
import selletor.reduktor.core.common.ActionsInitializer;

import javax.inject.Provider;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductModule_ProvideProductActionsFactory implements Factory<Actions<ProductAction>> {
  private final ProductModule module;

  // Resolved once per get call; unless this provider caches, each call may hand the module a
  // different initializer.
  private final Provider<ActionsInitializer<ProductAction, ProductState>> initializerProvider;

  public ProductModule_ProvideProductActionsFactory(ProductModule module,
      Provider<ActionsInitializer<ProductAction, ProductState>> initializerProvider) {
    this.module = module;
    this.initializerProvider = initializerProvider;
  }

  @Override
  public Actions<ProductAction> get() {
    return provideProductActions(module, initializerProvider.get());
  }

  public static ProductModule_ProvideProductActionsFactory create(ProductModule module,
      Provider<ActionsInitializer<ProductAction, ProductState>> initializerProvider) {
    return new ProductModule_ProvideProductActionsFactory(module, initializerProvider);
  }

  public static Actions<ProductAction> provideProductActions(ProductModule instance,
      ActionsInitializer<ProductAction, ProductState> initializer) {
    // checkNotNullFromProvides rejects a null Actions result with an exception, so consumers never
    // receive null from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideProductActions(initializer));
  }
}
