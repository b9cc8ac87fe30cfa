/*
 * Produces PushProductListViewModel instances from five Dagger providers. The get method asks each
 * provider for a value and hands the values to newInstance, which calls the view model constructor
 * in the same argument order. The static create method is the usual way to obtain a factory, and
 * newInstance can be called directly when the dependencies are already at hand.
 */
package com.selmetec.youla.push_product_list.presentation;

import com.selmetec.youla.interactor.favorite.HomeFavoriteInteractor;
import com.selmetec.youla.push_product_list.domain.PushProductListClickInteractor;
import com.selmetec.youla.push_product_list.domain.PushProductListSettingsHolder;
import com.selmetec.youla.services.FavoritesService;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushProductListViewModel_Factory implements Factory<PushProductListViewModel> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<FavoritesService> favoritesServiceProvider;

  private final Provider<HomeFavoriteInteractor> homeFavoriteInteractorProvider;

  private final Provider<PushProductListClickInteractor> clickInteractorProvider;

  private final Provider<PushProductListSettingsHolder> settingsHolderProvider;

  /**
   * Stores the providers without calling them. No dependency is resolved until get runs.
   */
  public PushProductListViewModel_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<FavoritesService> favoritesServiceProvider,
      Provider<HomeFavoriteInteractor> homeFavoriteInteractorProvider,
      Provider<PushProductListClickInteractor> clickInteractorProvider,
      Provider<PushProductListSettingsHolder> settingsHolderProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.favoritesServiceProvider = favoritesServiceProvider;
    this.homeFavoriteInteractorProvider = homeFavoriteInteractorProvider;
    this.clickInteractorProvider = clickInteractorProvider;
    this.settingsHolderProvider = settingsHolderProvider;
  }

  /**
   * Each call queries all five providers again and builds a new view model, so two calls give two
   * distinct view models. Whether their dependencies are shared depends on the scope of each
   * binding.
   */
  @Override
  public PushProductListViewModel get() {
    return newInstance(schedulersFactoryProvider.get(), favoritesServiceProvider.get(), homeFavoriteInteractorProvider.get(), clickInteractorProvider.get(), settingsHolderProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the argument-free factories elsewhere that hand
   * back one shared instance.
   */
  public static PushProductListViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<FavoritesService> favoritesServiceProvider,
      Provider<HomeFavoriteInteractor> homeFavoriteInteractorProvider,
      Provider<PushProductListClickInteractor> clickInteractorProvider,
      Provider<PushProductListSettingsHolder> settingsHolderProvider) {
    return new PushProductListViewModel_Factory(schedulersFactoryProvider, favoritesServiceProvider, homeFavoriteInteractorProvider, clickInteractorProvider, settingsHolderProvider);
  }

  /**
   * Argument order must match the PushProductListViewModel constructor, because the values are
   * passed through positionally.
   */
  public static PushProductListViewModel newInstance(SchedulersFactory schedulersFactory,
      FavoritesService favoritesService, HomeFavoriteInteractor homeFavoriteInteractor,
      PushProductListClickInteractor clickInteractor,
      PushProductListSettingsHolder settingsHolder) {
    return new PushProductListViewModel(schedulersFactory, favoritesService, homeFavoriteInteractor, clickInteractor, settingsHolder);
  }
}
