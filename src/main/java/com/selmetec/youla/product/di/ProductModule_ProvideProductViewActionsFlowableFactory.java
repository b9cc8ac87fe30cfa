/*
 * Turns the view NewsSideEffect into the Flowable<ProductViewAction> binding. get resolves the
 * effect, which is typed over ProductAction, ProductState and ProductViewAction. It passes that
 * effect to provideProductViewActionsFlowable on the held ProductModule, which returns the stream.
 * This class caches neither the effect nor the stream, so each get call repeats both steps.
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

import io.reactivex.Flowable;

import javax.inject.Provider;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductModule_ProvideProductViewActionsFlowableFactory implements Factory<Flowable<ProductViewAction>> {
  private final ProductModule module;

  // The stream is derived from whatever effect this provider returns. If the provider yields a new
  // effect per call, streams from separate get calls are bound to separate effects.
  private final Provider<NewsSideEffect<ProductAction, ProductState, ProductViewAction>> effectProvider;

  public ProductModule_ProvideProductViewActionsFlowableFactory(ProductModule module,
      Provider<NewsSideEffect<ProductAction, ProductState, ProductViewAction>> effectProvider) {
    this.module = module;
    this.effectProvider = effectProvider;
  }

  @Override
  public Flowable<ProductViewAction> get() {
    return provideProductViewActionsFlowable(module, effectProvider.get());
  }

  public static ProductModule_ProvideProductViewActionsFlowableFactory create(ProductModule module,
      Provider<NewsSideEffect<ProductAction, ProductState, ProductViewAction>> effectProvider) {
    return new ProductModule_ProvideProductViewActionsFlowableFactory(module, effectProvider);
  }

  public static Flowable<ProductViewAction> provideProductViewActionsFlowable(ProductModule instance,
      NewsSideEffect<ProductAction, ProductState, ProductViewAction> effect) {
    // A null stream from the module is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideProductViewActionsFlowable(effect));
  }
}
