/*
 * Creates PushProductListViewModel from five dependencies: schedulers, favorite service, main
 * favorite interactor, click interactor and settings holder. get() resolves every provider at once
 * and passes the values positionally to newInstance(), which calls the constructor. No instance is
 * retained, so each get() yields a new view model; keeping one per screen is up to whoever calls
 * it.
 */
package com.selmetec.youla.features.push_product_list.presentation;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.favorites.api.FavoriteService;
import com.selmetec.youla.features.favorites.MainFavoriteInteractor;
import com.selmetec.youla.features.push_product_list.domain.PushProductListClickInteractor;
import com.selmetec.youla.features.push_product_list.domain.PushProductListSettingsHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushProductListViewModel_Factory implements Factory<PushProductListViewModel> {
  // Each provider is stored unresolved, so the dependencies are created only when get() runs.
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<FavoriteService> favoriteServiceProvider;

  private final Provider<MainFavoriteInteractor> mainFavoriteInteractorProvider;

  private final Provider<PushProductListClickInteractor> clickInteractorProvider;

  private final Provider<PushProductListSettingsHolder> holderProvider;

  private PushProductListViewModel_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<FavoriteService> favoriteServiceProvider,
      Provider<MainFavoriteInteractor> mainFavoriteInteractorProvider,
      Provider<PushProductListClickInteractor> clickInteractorProvider,
      Provider<PushProductListSettingsHolder> holderProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.favoriteServiceProvider = favoriteServiceProvider;
    this.mainFavoriteInteractorProvider = mainFavoriteInteractorProvider;
    this.clickInteractorProvider = clickInteractorProvider;
    this.holderProvider = holderProvider;
  }

  @Override
  public PushProductListViewModel get() {
    // Arguments are evaluated left to right, so the schedulers are resolved first and the holder
    // last; if any provider throws, the values already resolved are discarded and no view model is
    // created.
    return newInstance(schedulersFactoryProvider.get(), favoriteServiceProvider.get(), mainFavoriteInteractorProvider.get(), clickInteractorProvider.get(), holderProvider.get());
  }

  // Only records the five providers; the parameter order must match the constructor, since
  // newInstance passes them positionally.
  public static PushProductListViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<FavoriteService> favoriteServiceProvider,
      Provider<MainFavoriteInteractor> mainFavoriteInteractorProvider,
      Provider<PushProductListClickInteractor> clickInteractorProvider,
      Provider<PushProductListSettingsHolder> holderProvider) {
    return new PushProductListViewModel_Factory(schedulersFactoryProvider, favoriteServiceProvider, mainFavoriteInteractorProvider, clickInteractorProvider, holderProvider);
  }

  // Direct construction path for callers that already hold all five dependencies; no null checks
  // are applied to the arguments.
  public static PushProductListViewModel newInstance(SchedulersFactory schedulersFactory,
      FavoriteService favoriteService, MainFavoriteInteractor mainFavoriteInteractor,
      PushProductListClickInteractor clickInteractor, PushProductListSettingsHolder holder) {
    return new PushProductListViewModel(schedulersFactory, favoriteService, mainFavoriteInteractor, clickInteractor, holder);
  }
}
