/*
 * Builds a ProductListInteractorFactory from thirteen collaborators. They are the carousel product
 * and request-parameter sources, a tile mapper, the favorites service and remapper, the filter
 * manager, executors, settings, an adapter item factory, the offset and search-id holders, a
 * filter-params mapper and the AnalyticsFactory. get() resolves all thirteen providers eagerly, in
 * field order, then hands them to the constructor in that same order. The Singleton scope metadata
 * is recorded, but this class keeps no instance between calls, so each get() pays for all thirteen
 * resolutions.
 */
package com.selmetec.youla.features.feed.domain;

import com.selmetec.youla.analytics.SearchIdHolder;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.data.provider.CarouselRequestParamsDelegate;
import com.selmetec.youla.feed.contract.SettingsProvider;
import com.selmetec.youla.favorites.api.FavoriteListRemapper;
import com.selmetec.youla.favorites.api.FavoriteService;
import com.selmetec.youla.features.feed.data.CarouselProductsProvider;
import com.selmetec.youla.features.feed.domain.analytics.OffsetMapHolder;
import com.selmetec.youla.features.feed.domain.mapper.ProductTileFromEntityListMapper;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.domain.FilterParamsMapper;
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ProductListInteractorFactory_Factory implements Factory<ProductListInteractorFactory> {
  /**
   * Holds a Provider of CarouselProductsProvider, not the products provider itself; get() resolves
   * it first.
   */
  private final Provider<CarouselProductsProvider> carouselProductsProvider;

  /**
   * Resolved to the CarouselRequestParamsDelegate passed second to the constructor.
   */
  private final Provider<CarouselRequestParamsDelegate> carouselRequestParamsDelegateProvider;

  private final Provider<ProductTileFromEntityListMapper> productTileFromEntityListMapperProvider;

  private final Provider<FavoriteService> favoriteServiceProvider;

  private final Provider<RxFilterManager> rxFilterManagerProvider;

  /**
   * Resolved once per get(); the resulting YExecutors is passed sixth to the interactor factory
   * built by that call.
   */
  private final Provider<YExecutors> yExecutorsProvider;

  /**
   * A Provider of SettingsProvider; it is resolved to the settings object passed seventh.
   */
  private final Provider<SettingsProvider> settingsProvider2Provider;

  private final Provider<YAdapterItemFactory> yAdapterItemFactoryProvider;

  private final Provider<FavoriteListRemapper> favoriteListRemapperProvider;

  /**
   * Together with the search-id holder, filter-params mapper and analytics factory, this is one of
   * the four dependencies that the two click interactors also take.
   */
  private final Provider<OffsetMapHolder> offsetMapHolderProvider;

  private final Provider<SearchIdHolder> searchIdHolderProvider;

  private final Provider<FilterParamsMapper> filterParamsMapperProvider;

  /**
   * Resolved last, to the AnalyticsFactory passed as the final constructor argument.
   */
  private final Provider<AnalyticsFactory> analyticsFactoryProvider;

  /**
   * Only stores the thirteen providers; no provider is called until get().
   */
  private ProductListInteractorFactory_Factory(
      Provider<CarouselProductsProvider> carouselProductsProvider,
      Provider<CarouselRequestParamsDelegate> carouselRequestParamsDelegateProvider,
      Provider<ProductTileFromEntityListMapper> productTileFromEntityListMapperProvider,
      Provider<FavoriteService> favoriteServiceProvider,
      Provider<RxFilterManager> rxFilterManagerProvider, Provider<YExecutors> yExecutorsProvider,
      Provider<SettingsProvider> settingsProvider2Provider,
      Provider<YAdapterItemFactory> yAdapterItemFactoryProvider,
      Provider<FavoriteListRemapper> favoriteListRemapperProvider,
      Provider<OffsetMapHolder> offsetMapHolderProvider,
      Provider<SearchIdHolder> searchIdHolderProvider,
      Provider<FilterParamsMapper> filterParamsMapperProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider) {
    this.carouselProductsProvider = carouselProductsProvider;
    this.carouselRequestParamsDelegateProvider = carouselRequestParamsDelegateProvider;
    this.productTileFromEntityListMapperProvider = productTileFromEntityListMapperProvider;
    this.favoriteServiceProvider = favoriteServiceProvider;
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.yExecutorsProvider = yExecutorsProvider;
    this.settingsProvider2Provider = settingsProvider2Provider;
    this.yAdapterItemFactoryProvider = yAdapterItemFactoryProvider;
    this.favoriteListRemapperProvider = favoriteListRemapperProvider;
    this.offsetMapHolderProvider = offsetMapHolderProvider;
    this.searchIdHolderProvider = searchIdHolderProvider;
    this.filterParamsMapperProvider = filterParamsMapperProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
  }

  @Override
  public ProductListInteractorFactory get() {
    // Left-to-right evaluation means carouselProductsProvider runs first and
    // analyticsFactoryProvider runs last. An exception from any provider stops the rest, and no
    // ProductListInteractorFactory is created. For example, if yExecutorsProvider throws, the five
    // providers after it are not called, and the five before it have already run.
    return newInstance(carouselProductsProvider.get(), carouselRequestParamsDelegateProvider.get(), productTileFromEntityListMapperProvider.get(), favoriteServiceProvider.get(), rxFilterManagerProvider.get(), yExecutorsProvider.get(), settingsProvider2Provider.get(), yAdapterItemFactoryProvider.get(), favoriteListRemapperProvider.get(), offsetMapHolderProvider.get(), searchIdHolderProvider.get(), filterParamsMapperProvider.get(), analyticsFactoryProvider.get());
  }

  /**
   * Static entry point: it pairs each provider with its slot, in the same order as the constructor
   * and newInstance, and resolves none of them.
   */
  public static ProductListInteractorFactory_Factory create(
      Provider<CarouselProductsProvider> carouselProductsProvider,
      Provider<CarouselRequestParamsDelegate> carouselRequestParamsDelegateProvider,
      Provider<ProductTileFromEntityListMapper> productTileFromEntityListMapperProvider,
      Provider<FavoriteService> favoriteServiceProvider,
      Provider<RxFilterManager> rxFilterManagerProvider, Provider<YExecutors> yExecutorsProvider,
      Provider<SettingsProvider> settingsProvider2Provider,
      Provider<YAdapterItemFactory> yAdapterItemFactoryProvider,
      Provider<FavoriteListRemapper> favoriteListRemapperProvider,
      Provider<OffsetMapHolder> offsetMapHolderProvider,
      Provider<SearchIdHolder> searchIdHolderProvider,
      Provider<FilterParamsMapper> filterParamsMapperProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider) {
    return new ProductListInteractorFactory_Factory(carouselProductsProvider, carouselRequestParamsDelegateProvider, productTileFromEntityListMapperProvider, favoriteServiceProvider, rxFilterManagerProvider, yExecutorsProvider, settingsProvider2Provider, yAdapterItemFactoryProvider, favoriteListRemapperProvider, offsetMapHolderProvider, searchIdHolderProvider, filterParamsMapperProvider, analyticsFactoryProvider);
  }

  /**
   * Builds directly from already resolved values. The thirteen parameters are passed position for
   * position, so their order must match the ProductListInteractorFactory constructor exactly.
   */
  public static ProductListInteractorFactory newInstance(
      CarouselProductsProvider carouselProductsProvider,
      CarouselRequestParamsDelegate carouselRequestParamsDelegate,
      ProductTileFromEntityListMapper productTileFromEntityListMapper,
      FavoriteService favoriteService, RxFilterManager rxFilterManager, YExecutors yExecutors,
      SettingsProvider settingsProvider2, YAdapterItemFactory yAdapterItemFactory,
      FavoriteListRemapper favoriteListRemapper, OffsetMapHolder offsetMapHolder,
      SearchIdHolder searchIdHolder, FilterParamsMapper filterParamsMapper,
      AnalyticsFactory analyticsFactory) {
    return new ProductListInteractorFactory(carouselProductsProvider, carouselRequestParamsDelegate, productTileFromEntityListMapper, favoriteService, rxFilterManager, yExecutors, settingsProvider2, yAdapterItemFactory, favoriteListRemapper, offsetMapHolder, searchIdHolder, filterParamsMapper, analyticsFactory);
  }
}
