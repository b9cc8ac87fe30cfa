/*
 * Produces SavedSearchesViewModel instances from ten dependency providers. create() passes the
 * providers to the private constructor, which stores them; get() takes one value from each and
 * hands them to the static newInstance, the single call site of the view model's constructor.
 * Callers holding ready dependencies can use newInstance directly and bypass the providers.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.favorites.api.FavoriteService;
import com.selmetec.youla.saved_search.domain.interactor.MarkSearchAsReadInteractor;
import com.selmetec.youla.saved_search.domain.interactor.RemoveSearchInteractor;
import com.selmetec.youla.saved_search.domain.interactor.SavedSearchNotificationsInteractor;
import com.selmetec.youla.saved_search.savedsearches.analytics.SavedSearchAnalytics;
import com.selmetec.youla.saved_search.savedsearches.domain.interactor.SavedSearchesLoader;
import com.selmetec.youla.saved_search.savedsearches.presentation.vmdelegate.NavigateToSavedSearchDelegate;
import com.selmetec.youla.saved_search.savedsearches.presentation.vmdelegate.ProductClickHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope annotation is empty, so unlike the loader's factory no singleton scope is recorded,
 * and get() builds a separate view model on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SavedSearchesViewModel_Factory implements Factory<SavedSearchesViewModel> {
  // Fetched only when get() runs, like every provider field in this class.
  private final Provider<SavedSearchesLoader> savedSearchesLoaderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<SavedSearchAnalytics> savedSearchAnalyticsProvider;

  private final Provider<ProductClickHandler> productClickHandlerProvider;

  // The loader receives its own FavoriteService through SavedSearchesLoader_Factory, so the view
  // model and the loader may or may not hold the same instance, depending on how that binding is
  // scoped.
  private final Provider<FavoriteService> favoriteServiceProvider;

  private final Provider<NavigateToSavedSearchDelegate> navigateToSavedSearchDelegateProvider;

  private final Provider<RemoveSearchInteractor> removeSearchInteractorProvider;

  private final Provider<MarkSearchAsReadInteractor> markSearchAsReadInteractorProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<SavedSearchNotificationsInteractor> savedSearchNotificationsInteractorProvider;

  // Private; create() is the only way in, and the constructor calls none of the providers.
  private SavedSearchesViewModel_Factory(
      Provider<SavedSearchesLoader> savedSearchesLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SavedSearchAnalytics> savedSearchAnalyticsProvider,
      Provider<ProductClickHandler> productClickHandlerProvider,
      Provider<FavoriteService> favoriteServiceProvider,
      Provider<NavigateToSavedSearchDelegate> navigateToSavedSearchDelegateProvider,
      Provider<RemoveSearchInteractor> removeSearchInteractorProvider,
      Provider<MarkSearchAsReadInteractor> markSearchAsReadInteractorProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<SavedSearchNotificationsInteractor> savedSearchNotificationsInteractorProvider) {
    this.savedSearchesLoaderProvider = savedSearchesLoaderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.savedSearchAnalyticsProvider = savedSearchAnalyticsProvider;
    this.productClickHandlerProvider = productClickHandlerProvider;
    this.favoriteServiceProvider = favoriteServiceProvider;
    this.navigateToSavedSearchDelegateProvider = navigateToSavedSearchDelegateProvider;
    this.removeSearchInteractorProvider = removeSearchInteractorProvider;
    this.markSearchAsReadInteractorProvider = markSearchAsReadInteractorProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.savedSearchNotificationsInteractorProvider = savedSearchNotificationsInteractorProvider;
  }

  // Resolves all ten providers before construction, in field order; a failure in any one ends the
  // call before a view model exists.
  @Override
  public SavedSearchesViewModel get() {
    return newInstance(savedSearchesLoaderProvider.get(), schedulersFactoryProvider.get(), savedSearchAnalyticsProvider.get(), productClickHandlerProvider.get(), favoriteServiceProvider.get(), navigateToSavedSearchDelegateProvider.get(), removeSearchInteractorProvider.get(), markSearchAsReadInteractorProvider.get(), resourceProviderProvider.get(), savedSearchNotificationsInteractorProvider.get());
  }

  // Keep this parameter list in step with the constructor and the fields whenever a dependency is
  // added or removed.
  public static SavedSearchesViewModel_Factory create(
      Provider<SavedSearchesLoader> savedSearchesLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SavedSearchAnalytics> savedSearchAnalyticsProvider,
      Provider<ProductClickHandler> productClickHandlerProvider,
      Provider<FavoriteService> favoriteServiceProvider,
      Provider<NavigateToSavedSearchDelegate> navigateToSavedSearchDelegateProvider,
      Provider<RemoveSearchInteractor> removeSearchInteractorProvider,
      Provider<MarkSearchAsReadInteractor> markSearchAsReadInteractorProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<SavedSearchNotificationsInteractor> savedSearchNotificationsInteractorProvider) {
    return new SavedSearchesViewModel_Factory(savedSearchesLoaderProvider, schedulersFactoryProvider, savedSearchAnalyticsProvider, productClickHandlerProvider, favoriteServiceProvider, navigateToSavedSearchDelegateProvider, removeSearchInteractorProvider, markSearchAsReadInteractorProvider, resourceProviderProvider, savedSearchNotificationsInteractorProvider);
  }

  // Builds the view model straight from ready dependencies; get() goes through here, so this is
  // the one place to adjust when the view model's constructor changes.
  public static SavedSearchesViewModel newInstance(SavedSearchesLoader savedSearchesLoader,
      SchedulersFactory schedulersFactory, SavedSearchAnalytics savedSearchAnalytics,
      ProductClickHandler productClickHandler, FavoriteService favoriteService,
      NavigateToSavedSearchDelegate navigateToSavedSearchDelegate,
      RemoveSearchInteractor removeSearchInteractor,
      MarkSearchAsReadInteractor markSearchAsReadInteractor, ResourceProvider resourceProvider,
      SavedSearchNotificationsInteractor savedSearchNotificationsInteractor) {
    // The ten arguments must stay in the order the SavedSearchesViewModel constructor declares
    // them.
    return new SavedSearchesViewModel(savedSearchesLoader, schedulersFactory, savedSearchAnalytics, productClickHandler, favoriteService, navigateToSavedSearchDelegate, removeSearchInteractor, markSearchAsReadInteractor, resourceProvider, savedSearchNotificationsInteractor);
  }
}
