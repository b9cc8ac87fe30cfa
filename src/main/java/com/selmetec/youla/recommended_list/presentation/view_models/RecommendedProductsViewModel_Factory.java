/*
 * Builds RecommendedProductsViewModel objects for Dagger by taking one dependency from each of
 * five held providers and passing them to the view model's constructor. The providers are set once
 * in the constructor and never reassigned, so one factory can serve many requests. Each call to
 * get() asks every provider again and returns a new view model; nothing is cached here. create()
 * is the static way to build the factory. newInstance() is the direct constructor call that get()
 * goes through, and it can also be used when the dependencies are already in hand.
 */
package com.selmetec.youla.recommended_list.presentation.view_models;

import com.selmetec.youla.interactor.favorite.HomeFavoriteInteractor;
import com.selmetec.youla.recommended_list.domain.RecommendedProductsClickInteractor;
import com.selmetec.youla.recommended_list.domain.RecommendedProductsInteractor;
import com.selmetec.youla.services.FavoritesService;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendedProductsViewModel_Factory implements Factory<RecommendedProductsViewModel> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<FavoritesService> favoritesServiceProvider;

  private final Provider<HomeFavoriteInteractor> favoriteInteractorProvider;

  private final Provider<RecommendedProductsClickInteractor> itemClickIteractorProvider;

  private final Provider<RecommendedProductsInteractor> recommendedProductsInteractorProvider;

  public RecommendedProductsViewModel_Factory(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<FavoritesService> favoritesServiceProvider,
      Provider<HomeFavoriteInteractor> favoriteInteractorProvider,
      Provider<RecommendedProductsClickInteractor> itemClickIteractorProvider,
      Provider<RecommendedProductsInteractor> recommendedProductsInteractorProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.favoritesServiceProvider = favoritesServiceProvider;
    this.favoriteInteractorProvider = favoriteInteractorProvider;
    this.itemClickIteractorProvider = itemClickIteractorProvider;
    this.recommendedProductsInteractorProvider = recommendedProductsInteractorProvider;
  }

  @Override
  public RecommendedProductsViewModel get() {
    // Each get() calls every provider once, in the same order as the view model's constructor
    // parameters. Whether those objects are shared or new each time is decided by the providers,
    // not by this factory.
    return newInstance(schedulersFactoryProvider.get(), favoritesServiceProvider.get(), favoriteInteractorProvider.get(), itemClickIteractorProvider.get(), recommendedProductsInteractorProvider.get());
  }

  public static RecommendedProductsViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<FavoritesService> favoritesServiceProvider,
      Provider<HomeFavoriteInteractor> favoriteInteractorProvider,
      Provider<RecommendedProductsClickInteractor> itemClickIteractorProvider,
      Provider<RecommendedProductsInteractor> recommendedProductsInteractorProvider) {
    return new RecommendedProductsViewModel_Factory(schedulersFactoryProvider, favoritesServiceProvider, favoriteInteractorProvider, itemClickIteractorProvider, recommendedProductsInteractorProvider);
  }

  public static RecommendedProductsViewModel newInstance(SchedulersFactory schedulersFactory,
      FavoritesService favoritesService, HomeFavoriteInteractor favoriteInteractor,
      RecommendedProductsClickInteractor itemClickIteractor,
      RecommendedProductsInteractor recommendedProductsInteractor) {
    // Arguments are forwarded with no null checks, so a null returned by a provider reaches the
    // view model constructor unchanged.
    return new RecommendedProductsViewModel(schedulersFactory, favoritesService, favoriteInteractor, itemClickIteractor, recommendedProductsInteractor);
  }
}
