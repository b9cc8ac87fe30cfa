/*
 * Builds SavedSearchesLoader objects for Dagger from nine dependency providers. The static create
 * method hands the providers to the private constructor, which only stores them; nothing is
 * resolved until get() runs. get() then pulls one value from each provider and passes all nine to
 * the static newInstance, the single place that calls the loader's constructor. Code that already
 * holds the nine dependencies can call newInstance directly and skip the providers.
 */
package com.selmetec.youla.saved_search.savedsearches.domain.interactor;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.data.repository.CountersRepository;
import com.selmetec.youla.domain.provider.MyUserIdProvider;
import com.selmetec.youla.favorites.api.FavoriteListRemapper;
import com.selmetec.youla.favorites.api.FavoriteService;
import com.selmetec.youla.saved_search.data.repository.SavedSearchRepository;
import com.selmetec.youla.saved_search.domain.interactor.NotificationsAvailabilityProvider;
import com.selmetec.youla.saved_search.domain.mapper.SavedSearchMapper;
import com.selmetec.youla.viewedproduct.data.ViewedProductRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope annotation records the loader binding as a singleton, but get() below keeps no
 * instance and builds a new loader on every call, so any reuse has to be arranged outside this
 * class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SavedSearchesLoader_Factory implements Factory<SavedSearchesLoader> {
  // Like every provider field here, it is final, set once in the constructor and read only inside
  // get().
  private final Provider<SavedSearchRepository> savedSearchRepositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<MyUserIdProvider> myUserIdProviderProvider;

  private final Provider<SavedSearchMapper> savedSearchMapperProvider;

  private final Provider<FavoriteListRemapper> favoriteListRemapperProvider;

  // SavedSearchesViewModel_Factory also takes a FavoriteService through its own provider, so
  // whether the loader and the view model share one instance depends on how that binding is
  // scoped.
  private final Provider<FavoriteService> favoriteServiceProvider;

  private final Provider<CountersRepository> countersRepositoryProvider;

  private final Provider<NotificationsAvailabilityProvider> notificationsAvailabilityProviderProvider;

  private final Provider<ViewedProductRepository> viewedProductRepositoryProvider;

  // Private, so instances come only from create(); it stores the providers and calls none of them.
  private SavedSearchesLoader_Factory(
      Provider<SavedSearchRepository> savedSearchRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MyUserIdProvider> myUserIdProviderProvider,
      Provider<SavedSearchMapper> savedSearchMapperProvider,
      Provider<FavoriteListRemapper> favoriteListRemapperProvider,
      Provider<FavoriteService> favoriteServiceProvider,
      Provider<CountersRepository> countersRepositoryProvider,
      Provider<NotificationsAvailabilityProvider> notificationsAvailabilityProviderProvider,
      Provider<ViewedProductRepository> viewedProductRepositoryProvider) {
    this.savedSearchRepositoryProvider = savedSearchRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.myUserIdProviderProvider = myUserIdProviderProvider;
    this.savedSearchMapperProvider = savedSearchMapperProvider;
    this.favoriteListRemapperProvider = favoriteListRemapperProvider;
    this.favoriteServiceProvider = favoriteServiceProvider;
    this.countersRepositoryProvider = countersRepositoryProvider;
    this.notificationsAvailabilityProviderProvider = notificationsAvailabilityProviderProvider;
    this.viewedProductRepositoryProvider = viewedProductRepositoryProvider;
  }

  @Override
  public SavedSearchesLoader get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order; if
    // one throws, the providers after it are not called and no loader is built.
    return newInstance(savedSearchRepositoryProvider.get(), schedulersFactoryProvider.get(), myUserIdProviderProvider.get(), savedSearchMapperProvider.get(), favoriteListRemapperProvider.get(), favoriteServiceProvider.get(), countersRepositoryProvider.get(), notificationsAvailabilityProviderProvider.get(), viewedProductRepositoryProvider.get());
  }

  // The only way to obtain this factory, since the constructor is private; it adds nothing beyond
  // forwarding the nine providers.
  public static SavedSearchesLoader_Factory create(
      Provider<SavedSearchRepository> savedSearchRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MyUserIdProvider> myUserIdProviderProvider,
      Provider<SavedSearchMapper> savedSearchMapperProvider,
      Provider<FavoriteListRemapper> favoriteListRemapperProvider,
      Provider<FavoriteService> favoriteServiceProvider,
      Provider<CountersRepository> countersRepositoryProvider,
      Provider<NotificationsAvailabilityProvider> notificationsAvailabilityProviderProvider,
      Provider<ViewedProductRepository> viewedProductRepositoryProvider) {
    return new SavedSearchesLoader_Factory(savedSearchRepositoryProvider, schedulersFactoryProvider, myUserIdProviderProvider, savedSearchMapperProvider, favoriteListRemapperProvider, favoriteServiceProvider, countersRepositoryProvider, notificationsAvailabilityProviderProvider, viewedProductRepositoryProvider);
  }

  // Builds a loader straight from ready dependencies, with no providers involved; get() goes
  // through here, so a change to the loader's constructor needs matching changes here, in get(),
  // in create() and in the fields.
  public static SavedSearchesLoader newInstance(
      SavedSearchRepository savedSearchRepository, SchedulersFactory schedulersFactory,
      MyUserIdProvider myUserIdProvider, SavedSearchMapper savedSearchMapper,
      FavoriteListRemapper favoriteListRemapper, FavoriteService favoriteService,
      CountersRepository countersRepository,
      NotificationsAvailabilityProvider notificationsAvailabilityProvider,
      ViewedProductRepository viewedProductRepository) {
    // The nine arguments must stay in the order the SavedSearchesLoader constructor declares them.
    return new SavedSearchesLoader(savedSearchRepository, schedulersFactory, myUserIdProvider, savedSearchMapper, favoriteListRemapper, favoriteService, countersRepository, notificationsAvailabilityProvider, viewedProductRepository);
  }
}
