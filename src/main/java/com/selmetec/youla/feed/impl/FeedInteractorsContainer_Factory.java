/*
 * Dagger factory for FeedInteractorsContainer, which bundles the product-click, favorite,
 * user-loading and subscription interactors. The constructor only stores four Providers and
 * resolves none of them, so building the factory creates no interactor. Each get resolves all four
 * Providers in that order and passes the results by position to a new container. create is a
 * static equivalent of the constructor.
 */
package com.selmetec.youla.feed.impl;

import com.selmetec.youla.interactor.favorite.HomeFavoriteInteractor;
import com.selmetec.youla.interactor.product.HomeProductClickInteractor;
import com.selmetec.youla.interactor.subscriptions.SubscribeInteractor;
import com.selmetec.youla.interactor.user.LoadUserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedInteractorsContainer_Factory implements Factory<FeedInteractorsContainer> {
  private final Provider<HomeProductClickInteractor> productClickInteractorProvider;

  private final Provider<HomeFavoriteInteractor> favoriteClickInteractorProvider;

  private final Provider<LoadUserInteractor> loadUserInteractorProvider;

  private final Provider<SubscribeInteractor> subscribeInteractorProvider;

  public FeedInteractorsContainer_Factory(
      Provider<HomeProductClickInteractor> productClickInteractorProvider,
      Provider<HomeFavoriteInteractor> favoriteClickInteractorProvider,
      Provider<LoadUserInteractor> loadUserInteractorProvider,
      Provider<SubscribeInteractor> subscribeInteractorProvider) {
    this.productClickInteractorProvider = productClickInteractorProvider;
    this.favoriteClickInteractorProvider = favoriteClickInteractorProvider;
    this.loadUserInteractorProvider = loadUserInteractorProvider;
    this.subscribeInteractorProvider = subscribeInteractorProvider;
  }

  @Override
  public FeedInteractorsContainer get() {
    // The Providers are resolved on every call, so whether two containers share an interactor
    // depends on how each Provider is scoped, not on this factory.
    return new FeedInteractorsContainer(productClickInteractorProvider.get(), favoriteClickInteractorProvider.get(), loadUserInteractorProvider.get(), subscribeInteractorProvider.get());
  }

  public static FeedInteractorsContainer_Factory create(
      Provider<HomeProductClickInteractor> productClickInteractorProvider,
      Provider<HomeFavoriteInteractor> favoriteClickInteractorProvider,
      Provider<LoadUserInteractor> loadUserInteractorProvider,
      Provider<SubscribeInteractor> subscribeInteractorProvider) {
    return new FeedInteractorsContainer_Factory(productClickInteractorProvider, favoriteClickInteractorProvider, loadUserInteractorProvider, subscribeInteractorProvider);
  }
}
