/*
 * Builds SubscriptionsGroupViewModel instances from executors, a subscriptions group interactor, a
 * favourites interactor and a product-click interactor. The constructor or create captures the
 * four providers once. Every get() queries them in declaration order and passes the results
 * through newInstance to the view model constructor, giving a new view model per call.
 */
package com.selmetec.youla.vm;

import com.selmetec.youla.interactor.favorite.HomeFavoriteInteractor;
import com.selmetec.youla.interactor.product.SubscriptionProductClickInteractor;
import com.selmetec.youla.interactor.subscriptions.SubscriptionsGroupInteractor;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionsGroupViewModel_Factory implements Factory<SubscriptionsGroupViewModel> {
  private final Provider<YExecutors> executorsProvider;

  private final Provider<SubscriptionsGroupInteractor> interactorProvider;

  private final Provider<HomeFavoriteInteractor> favoriteInteractorProvider;

  /**
   * Supplies the fourth constructor argument, which newInstance receives as itemClickInteractor.
   */
  private final Provider<SubscriptionProductClickInteractor> itemClickIteractorProvider;

  public SubscriptionsGroupViewModel_Factory(Provider<YExecutors> executorsProvider,
      Provider<SubscriptionsGroupInteractor> interactorProvider,
      Provider<HomeFavoriteInteractor> favoriteInteractorProvider,
      Provider<SubscriptionProductClickInteractor> itemClickIteractorProvider) {
    this.executorsProvider = executorsProvider;
    this.interactorProvider = interactorProvider;
    this.favoriteInteractorProvider = favoriteInteractorProvider;
    this.itemClickIteractorProvider = itemClickIteractorProvider;
  }

  @Override
  public SubscriptionsGroupViewModel get() {
    // Executors are resolved first, then the group, favourite and click interactors. A failure in
    // any lookup prevents construction.
    return newInstance(executorsProvider.get(), interactorProvider.get(), favoriteInteractorProvider.get(), itemClickIteractorProvider.get());
  }

  public static SubscriptionsGroupViewModel_Factory create(
      Provider<YExecutors> executorsProvider,
      Provider<SubscriptionsGroupInteractor> interactorProvider,
      Provider<HomeFavoriteInteractor> favoriteInteractorProvider,
      Provider<SubscriptionProductClickInteractor> itemClickIteractorProvider) {
    return new SubscriptionsGroupViewModel_Factory(executorsProvider, interactorProvider, favoriteInteractorProvider, itemClickIteractorProvider);
  }

  public static SubscriptionsGroupViewModel newInstance(YExecutors executors,
      SubscriptionsGroupInteractor subscriptionsGroupInteractor,
      HomeFavoriteInteractor favoriteInteractor,
      SubscriptionProductClickInteractor itemClickInteractor) {
    // The arguments go through unchanged and in the constructor's order: executors, group
    // interactor, favourite interactor, click interactor.
    return new SubscriptionsGroupViewModel(executors, subscriptionsGroupInteractor, favoriteInteractor, itemClickInteractor);
  }
}
