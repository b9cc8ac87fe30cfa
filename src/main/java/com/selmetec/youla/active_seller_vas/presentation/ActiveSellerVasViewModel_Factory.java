/*
 * Produces ActiveSellerVasViewModel from a reducer, a logic side effect, a SchedulersFactory and a
 * view-state mapper, each resolved on every get(). The view model receives the reducer and side
 * effect as ready objects rather than providers, so those are built before the view model is.
 * Nothing is cached in the factory, and each call creates a distinct view model.
 */
package com.selmetec.youla.active_seller_vas.presentation;

import com.selmetec.youla.active_seller_vas.domain.ActiveSellerVasLogicSideEffect;
import com.selmetec.youla.active_seller_vas.domain.ActiveSellerVasReducer;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveSellerVasViewModel_Factory implements Factory<ActiveSellerVasViewModel> {
  private final Provider<ActiveSellerVasReducer> reducerProvider;

  private final Provider<ActiveSellerVasLogicSideEffect> effectProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ActiveSellerVasViewStateMapper> viewStateMapperProvider;

  public ActiveSellerVasViewModel_Factory(Provider<ActiveSellerVasReducer> reducerProvider,
      Provider<ActiveSellerVasLogicSideEffect> effectProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ActiveSellerVasViewStateMapper> viewStateMapperProvider) {
    this.reducerProvider = reducerProvider;
    this.effectProvider = effectProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.viewStateMapperProvider = viewStateMapperProvider;
  }

  @Override
  public ActiveSellerVasViewModel get() {
    // Order mirrors the constructor: reducer, effect, schedulers factory, view-state mapper; if
    // any provider throws, the objects resolved before it are dropped and no view model is
    // created.
    return newInstance(reducerProvider.get(), effectProvider.get(), schedulersFactoryProvider.get(), viewStateMapperProvider.get());
  }

  public static ActiveSellerVasViewModel_Factory create(
      Provider<ActiveSellerVasReducer> reducerProvider,
      Provider<ActiveSellerVasLogicSideEffect> effectProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ActiveSellerVasViewStateMapper> viewStateMapperProvider) {
    return new ActiveSellerVasViewModel_Factory(reducerProvider, effectProvider, schedulersFactoryProvider, viewStateMapperProvider);
  }

  /**
   * Static path used when the caller already holds all four objects; it adds no behaviour beyond
   * the constructor call.
   */
  public static ActiveSellerVasViewModel newInstance(ActiveSellerVasReducer reducer,
      ActiveSellerVasLogicSideEffect effect, SchedulersFactory schedulersFactory,
      ActiveSellerVasViewStateMapper viewStateMapper) {
    return new ActiveSellerVasViewModel(reducer, effect, schedulersFactory, viewStateMapper);
  }
}
