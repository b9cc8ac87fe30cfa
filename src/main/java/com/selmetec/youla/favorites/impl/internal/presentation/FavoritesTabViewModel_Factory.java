/*
 * Creates FavoritesTabViewModel from seven collaborators: a schedulers factory, the tab
 * interactor, a ProductDtoToAdapterItemMapper, a YAdapterItemFactory, a resource provider, a
 * product click handler and tab analytics. create stores a provider for each, and get resolves
 * them in constructor order and passes them to newInstance, which only calls the constructor. No
 * scope is recorded and nothing is cached, so each get yields a separate view model.
 */
package com.selmetec.youla.favorites.impl.internal.presentation;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.favorites.impl.dependencies.FavoritesTabProductClickHandler;
import com.selmetec.youla.favorites.impl.internal.analytics.FavoritesTabAnalytics;
import com.selmetec.youla.favorites.impl.internal.domain.FavoritesTabInteractor;
import com.selmetec.youla.favorites.impl.internal.presentation.mapper.ProductDtoToAdapterItemMapper;
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoritesTabViewModel_Factory implements Factory<FavoritesTabViewModel> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * One interactor is requested per view model; whether view models share it depends on the
   * provider given to create.
   */
  private final Provider<FavoritesTabInteractor> favoritesTabInteractorProvider;

  /**
   * The mapper and the item factory are independent providers; this class never calls them and
   * only passes the resolved objects on.
   */
  private final Provider<ProductDtoToAdapterItemMapper> productDtoToAdapterItemMapperProvider;

  private final Provider<YAdapterItemFactory> yAdapterItemFactoryProvider;

  /**
   * Named resourceProvider without the usual Provider suffix, yet it is a provider of
   * ResourceProvider like the other fields, so get calls resourceProvider.get().
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<FavoritesTabProductClickHandler> favoritesTabProductClickHandlerProvider;

  /**
   * Analytics is fixed at construction, so a view model built here keeps the analytics object it
   * was given.
   */
  private final Provider<FavoritesTabAnalytics> favoritesTabAnalyticsProvider;

  private FavoritesTabViewModel_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<FavoritesTabInteractor> favoritesTabInteractorProvider,
      Provider<ProductDtoToAdapterItemMapper> productDtoToAdapterItemMapperProvider,
      Provider<YAdapterItemFactory> yAdapterItemFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<FavoritesTabProductClickHandler> favoritesTabProductClickHandlerProvider,
      Provider<FavoritesTabAnalytics> favoritesTabAnalyticsProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.favoritesTabInteractorProvider = favoritesTabInteractorProvider;
    this.productDtoToAdapterItemMapperProvider = productDtoToAdapterItemMapperProvider;
    this.yAdapterItemFactoryProvider = yAdapterItemFactoryProvider;
    this.resourceProvider = resourceProvider;
    this.favoritesTabProductClickHandlerProvider = favoritesTabProductClickHandlerProvider;
    this.favoritesTabAnalyticsProvider = favoritesTabAnalyticsProvider;
  }

  @Override
  public FavoritesTabViewModel get() {
    // Seven lookups happen per call, left to right in field order; an exception from any provider
    // aborts construction and propagates.
    return newInstance(schedulersFactoryProvider.get(), favoritesTabInteractorProvider.get(), productDtoToAdapterItemMapperProvider.get(), yAdapterItemFactoryProvider.get(), resourceProvider.get(), favoritesTabProductClickHandlerProvider.get(), favoritesTabAnalyticsProvider.get());
  }

  public static FavoritesTabViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<FavoritesTabInteractor> favoritesTabInteractorProvider,
      Provider<ProductDtoToAdapterItemMapper> productDtoToAdapterItemMapperProvider,
      Provider<YAdapterItemFactory> yAdapterItemFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<FavoritesTabProductClickHandler> favoritesTabProductClickHandlerProvider,
      Provider<FavoritesTabAnalytics> favoritesTabAnalyticsProvider) {
    return new FavoritesTabViewModel_Factory(schedulersFactoryProvider, favoritesTabInteractorProvider, productDtoToAdapterItemMapperProvider, yAdapterItemFactoryProvider, resourceProvider, favoritesTabProductClickHandlerProvider, favoritesTabAnalyticsProvider);
  }

  /**
   * Argument order mirrors the constructor exactly; all seven parameter types differ, so a swapped
   * argument fails to compile instead of reaching the constructor.
   */
  public static FavoritesTabViewModel newInstance(SchedulersFactory schedulersFactory,
      FavoritesTabInteractor favoritesTabInteractor,
      ProductDtoToAdapterItemMapper productDtoToAdapterItemMapper,
      YAdapterItemFactory yAdapterItemFactory, ResourceProvider resourceProvider,
      FavoritesTabProductClickHandler favoritesTabProductClickHandler,
      FavoritesTabAnalytics favoritesTabAnalytics) {
    return new FavoritesTabViewModel(schedulersFactory, favoritesTabInteractor, productDtoToAdapterItemMapper, yAdapterItemFactory, resourceProvider, favoritesTabProductClickHandler, favoritesTabAnalytics);
  }
}
