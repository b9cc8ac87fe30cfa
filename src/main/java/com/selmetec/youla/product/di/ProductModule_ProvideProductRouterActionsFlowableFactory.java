/*
 * Turns the router NewsSideEffect into the Flowable<ProductRouterAction> binding. get resolves the
 * side effect, which is typed over ProductAction, ProductState and ProductRouterAction. It passes
 * that effect to provideProductRouterActionsFlowable on the held ProductModule, and the module's
 * return value is the stream. Nothing is cached in this class, so each get call resolves the
 * effect again and asks the module again.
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

import io.reactivex.Flowable;

import javax.inject.Provider;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductModule_ProvideProductRouterActionsFlowableFactory implements Factory<Flowable<ProductRouterAction>> {
  private final ProductModule module;

  // Which effect object the stream comes from depends entirely on this provider. If it hands out a
  // new effect per call, each stream is tied to a different effect.
  private final Provider<NewsSideEffect<ProductAction, ProductState, ProductRouterAction>> effectProvider;

  public ProductModule_ProvideProductRouterActionsFlowableFactory(ProductModule module,
      Provider<NewsSideEffect<ProductAction, ProductState, ProductRouterAction>> effectProvider) {
    this.module = module;
    this.effectProvider = effectProvider;
  }

  @Override
  public Flowable<ProductRouterAction> get() {
    return provideProductRouterActionsFlowable(module, effectProvider.get());
  }

  public static ProductModule_ProvideProductRouterActionsFlowableFactory create(
      ProductModule module,
      Provider<NewsSideEffect<ProductAction, ProductState, ProductRouterAction>> effectProvider) {
    return new ProductModule_ProvideProductRouterActionsFlowableFactory(module, effectProvider);
  }

  public static Flowable<ProductRouterAction> provideProductRouterActionsFlowable(
      ProductModule instance,
      NewsSideEffect<ProductAction, ProductState, ProductRouterAction> effect) {
    // A null stream from the module is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideProductRouterActionsFlowable(effect));
  }
}
