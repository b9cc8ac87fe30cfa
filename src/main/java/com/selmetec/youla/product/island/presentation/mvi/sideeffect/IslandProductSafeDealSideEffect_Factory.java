/*
 * Builds IslandProductSafeDealSideEffect objects for Dagger by keeping one Provider per
 * constructor dependency and resolving them on demand. The container gets the factory through
 * create, then calls get whenever it needs an instance. get pulls a value from each of the five
 * providers and hands them to newInstance, which calls the constructor. newInstance can also be
 * called directly with ready-made dependencies, bypassing the providers.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect;

import com.selmetec.youla.analytics.BuyerAnalytics;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.OrderInteractorProvider;
import com.selmetec.youla.product.island.dependencies.IslandProductInteractor;
import com.selmetec.youla.product.island.dependencies.SafeDealInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IslandProductSafeDealSideEffect_Factory implements Factory<IslandProductSafeDealSideEffect> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<SafeDealInteractor> safeDealInteractorProvider;

  private final Provider<BuyerAnalytics> buyerAnalyticsProvider;

  // Holds a Provider of an OrderInteractorProvider, so the name reflects the wrapped type; get
  // unwraps it once, and newInstance receives the OrderInteractorProvider itself under the same
  // name.
  private final Provider<OrderInteractorProvider> orderInteractorProvider;

  private final Provider<IslandProductInteractor> islandProductInteractorProvider;

  // Private so the factory can only be obtained through create, which keeps every instance built
  // from a complete set of five providers.
  private IslandProductSafeDealSideEffect_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SafeDealInteractor> safeDealInteractorProvider,
      Provider<BuyerAnalytics> buyerAnalyticsProvider,
      Provider<OrderInteractorProvider> orderInteractorProvider,
      Provider<IslandProductInteractor> islandProductInteractorProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.safeDealInteractorProvider = safeDealInteractorProvider;
    this.buyerAnalyticsProvider = buyerAnalyticsProvider;
    this.orderInteractorProvider = orderInteractorProvider;
    this.islandProductInteractorProvider = islandProductInteractorProvider;
  }

  @Override
  public IslandProductSafeDealSideEffect get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order;
    // the argument order must stay aligned with newInstance's parameter list, which mirrors the
    // side effect constructor.
    return newInstance(schedulersFactoryProvider.get(), safeDealInteractorProvider.get(), buyerAnalyticsProvider.get(), orderInteractorProvider.get(), islandProductInteractorProvider.get());
  }

  public static IslandProductSafeDealSideEffect_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SafeDealInteractor> safeDealInteractorProvider,
      Provider<BuyerAnalytics> buyerAnalyticsProvider,
      Provider<OrderInteractorProvider> orderInteractorProvider,
      Provider<IslandProductInteractor> islandProductInteractorProvider) {
    return new IslandProductSafeDealSideEffect_Factory(schedulersFactoryProvider, safeDealInteractorProvider, buyerAnalyticsProvider, orderInteractorProvider, islandProductInteractorProvider);
  }

  public static IslandProductSafeDealSideEffect newInstance(
      SchedulersFactory schedulersFactory, SafeDealInteractor safeDealInteractor,
      BuyerAnalytics buyerAnalytics, OrderInteractorProvider orderInteractorProvider,
      IslandProductInteractor islandProductInteractor) {
    return new IslandProductSafeDealSideEffect(schedulersFactory, safeDealInteractor, buyerAnalytics, orderInteractorProvider, islandProductInteractor);
  }
}
