/*
 * Exposes the stream of ProductRouterAction events as a Flowable by passing a NewsSideEffect to
 * ProductModule.provideProductRouterActionsFlowable. That NewsSideEffect is typed on
 * ProductAction, ProductState and ProductRouterAction, and
 * ProductModule_ProvideProductRouterNewsSideEffectFactory supplies it. The module method receives
 * the side effect and returns the Flowable for it. Instances come only from create. Each get call
 * resolves the side effect first, then asks the module, and keeps no Flowable between calls.
 */
package com.selmetec.youla.features.product.details.di;

import com.selmetec.youla.features.product.details.domain.ProductState;
import com.selmetec.youla.features.product.details.domain.action.ProductAction;
import com.selmetec.youla.features.product.details.domain.action.ProductRouterAction;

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
public final class ProductModule_ProvideProductRouterActionsFlowableFactory implements Factory<Flowable<ProductRouterAction>> {
  private final ProductModule module;

  /**
   * Source of the router side effect; it is resolved anew on each get call.
   */
  private final Provider<NewsSideEffect<ProductAction, ProductState, ProductRouterAction>> effectProvider;

  private ProductModule_ProvideProductRouterActionsFlowableFactory(ProductModule module,
      Provider<NewsSideEffect<ProductAction, ProductState, ProductRouterAction>> effectProvider) {
    this.module = module;
    this.effectProvider = effectProvider;
  }

  @Override
  public Flowable<ProductRouterAction> get() {
    // Order matters only in that the side effect must exist before the module can derive a
    // Flowable from it.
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
    // Throws NullPointerException if the module yields a null Flowable, so subscribers always get
    // a real stream object.
    return Preconditions.checkNotNullFromProvides(instance.provideProductRouterActionsFlowable(effect));
  }
}
