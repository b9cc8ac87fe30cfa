/*
 * Builds IslandProductCardSideEffect objects from six providers: the product interactor, list
 * analytics, favorite analytics, a FavoriteManager, a SchedulersFactory and a
 * CurrentUserInfoProvider. create stores them without resolving anything. get resolves all six on
 * every call in that order and hands them to newInstance, which calls the constructor. Each get
 * call yields a new side effect, and any sharing of the underlying objects depends on the
 * providers.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.favorites.api.FavoriteAnalytics;
import com.selmetec.youla.favorites.api.FavoriteManager;
import com.selmetec.youla.product.island.analytics.ProductListAnalytics;
import com.selmetec.youla.product.island.dependencies.IslandProductInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class IslandProductCardSideEffect_Factory implements Factory<IslandProductCardSideEffect> {
  private final Provider<IslandProductInteractor> interactorProvider;

  /**
   * Two separate analytics providers follow the interactor: ProductListAnalytics here and
   * FavoriteAnalytics next, resolved in that order.
   */
  private final Provider<ProductListAnalytics> listAnalyticsProvider;

  private final Provider<FavoriteAnalytics> favoriteAnalyticsProvider;

  private final Provider<FavoriteManager> favoriteManagerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Holds a Provider wrapping a CurrentUserInfoProvider. Its get yields the
   * CurrentUserInfoProvider itself, which becomes the last constructor argument.
   */
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private IslandProductCardSideEffect_Factory(
      Provider<IslandProductInteractor> interactorProvider,
      Provider<ProductListAnalytics> listAnalyticsProvider,
      Provider<FavoriteAnalytics> favoriteAnalyticsProvider,
      Provider<FavoriteManager> favoriteManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    this.interactorProvider = interactorProvider;
    this.listAnalyticsProvider = listAnalyticsProvider;
    this.favoriteAnalyticsProvider = favoriteAnalyticsProvider;
    this.favoriteManagerProvider = favoriteManagerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
  }

  /**
   * Resolves the interactor, list analytics, favorite analytics, favorite manager, schedulers and
   * user info in sequence. The factory keeps none of them afterwards.
   */
  @Override
  public IslandProductCardSideEffect get() {
    return newInstance(interactorProvider.get(), listAnalyticsProvider.get(), favoriteAnalyticsProvider.get(), favoriteManagerProvider.get(), schedulersFactoryProvider.get(), currentUserInfoProvider.get());
  }

  /**
   * The only public way to obtain a factory instance, since the constructor is private.
   */
  public static IslandProductCardSideEffect_Factory create(
      Provider<IslandProductInteractor> interactorProvider,
      Provider<ProductListAnalytics> listAnalyticsProvider,
      Provider<FavoriteAnalytics> favoriteAnalyticsProvider,
      Provider<FavoriteManager> favoriteManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    return new IslandProductCardSideEffect_Factory(interactorProvider, listAnalyticsProvider, favoriteAnalyticsProvider, favoriteManagerProvider, schedulersFactoryProvider, currentUserInfoProvider);
  }

  /**
   * Builds the side effect straight from ready dependencies, passed in the constructor's parameter
   * order.
   */
  public static IslandProductCardSideEffect newInstance(IslandProductInteractor interactor,
      ProductListAnalytics listAnalytics, FavoriteAnalytics favoriteAnalytics,
      FavoriteManager favoriteManager, SchedulersFactory schedulersFactory,
      CurrentUserInfoProvider currentUserInfoProvider) {
    return new IslandProductCardSideEffect(interactor, listAnalytics, favoriteAnalytics, favoriteManager, schedulersFactory, currentUserInfoProvider);
  }
}
