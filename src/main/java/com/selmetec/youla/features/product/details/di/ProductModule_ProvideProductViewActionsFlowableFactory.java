/*
 * Exposes the stream of ProductViewAction events as a Flowable by passing a NewsSideEffect to
 * ProductModule.provideProductViewActionsFlowable. That NewsSideEffect is typed on ProductAction,
 * ProductState and ProductViewAction, and comes from
 * ProductModule_ProvideProductViewNewsSideEffectFactory. This mirrors the router-actions factory
 * but for view events. Instances come only from create. Each get call resolves the side effect,
 * then calls the module, and stores nothing.
 */
package com.selmetec.youla.features.product.details.di;

import com.selmetec.youla.features.product.details.domain.ProductState;
import com.selmetec.youla.features.product.details.domain.action.ProductAction;
import com.selmetec.youla.features.product.details.domain.action.ProductViewAction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import selletor.reduktor.rxjava2.common.NewsSideEffect;

import io.reactivex.Flowable;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
public final class ProductModule_ProvideProductViewActionsFlowableFactory implements Factory<Flowable<ProductViewAction>> {
  private final ProductModule module;

  /**
   * Provider of the view side effect; consulted on every get call.
   */
  private final Provider<NewsSideEffect<ProductAction, ProductState, ProductViewAction>> effectProvider;

  private ProductModule_ProvideProductViewActionsFlowableFactory(ProductModule module,
      Provider<NewsSideEffect<ProductAction, ProductState, ProductViewAction>> effectProvider) {
    this.module = module;
    this.effectProvider = effectProvider;
  }

  @Override
  public Flowable<ProductViewAction> get() {
    // The side effect is resolved before the module call, so any failure there surfaces before the
    // Flowable is built.
    return provideProductViewActionsFlowable(module, effectProvider.get());
  }

  public static ProductModule_ProvideProductViewActionsFlowableFactory create(ProductModule module,
      Provider<NewsSideEffect<ProductAction, ProductState, ProductViewAction>> effectProvider) {
    return new ProductModule_ProvideProductViewActionsFlowableFactory(module, effectProvider);
  }

  public static Flowable<ProductViewAction> provideProductViewActionsFlowable(ProductModule instance,
      NewsSideEffect<ProductAction, ProductState, ProductViewAction> effect) {
    // A null Flowable from the module causes a NullPointerException here rather than at
    // subscription time.
    return Preconditions.checkNotNullFromProvides(instance.provideProductViewActionsFlowable(effect));
  }
}
