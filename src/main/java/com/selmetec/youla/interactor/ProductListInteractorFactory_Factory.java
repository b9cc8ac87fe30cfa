/*
 * Dagger factory that supplies ProductListInteractorFactory objects, which are themselves
 * factories, from fourteen injected providers covering carousel data, tile mapping, favorites,
 * filters, executors, settings, adapter items and analytics holders. The constructor only stores
 * the providers, so building this class creates no dependencies. get resolves every provider and
 * passes the results to newInstance, which calls the target constructor; create is the static way
 * to build this factory from providers. Nothing is cached, so each get yields a new
 * ProductListInteractorFactory, and whether the dependencies inside it are shared depends on how
 * each provider is scoped.
 */
package com.selmetec.youla.interactor;

import com.selmetec.youla.analitycs.holder.LoadingTimeHolder;
import com.selmetec.youla.analitycs.holder.OffsetMapHolder;
import com.selmetec.youla.analitycs.holder.SearchIdHolder;
import com.selmetec.youla.feed.contract.SettingsProvider;
import com.selmetec.youla.feed.impl.AnalyticsFactory;
import com.selmetec.youla.feed.mapper.FavoriteListRemapper;
import com.selmetec.youla.feed.mapper.ProductTileFromEntityListMapper;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.domain.FilterParamsMapper;
import com.selmetec.youla.models.YAdapterItemFactory;
import com.selmetec.youla.repository.CarouselProductsProvider;
import com.selmetec.youla.repository.CarouselRequestParamsDelegate;
import com.selmetec.youla.services.FavoritesService;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductListInteractorFactory_Factory implements Factory<ProductListInteractorFactory> {
  /**
   * Like every field here, this holds a provider, not an instance, and it is resolved only when
   * get runs.
   */
  private final Provider<CarouselProductsProvider> carouselProvider;

  private final Provider<CarouselRequestParamsDelegate> carouselRPDProvider;

  private final Provider<ProductTileFromEntityListMapper> productTileMapperProvider;

  private final Provider<FavoritesService> favoritesServiceProvider;

  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  /**
   * Named settingsProviderProvider because it is a provider of a SettingsProvider; get unwraps
   * only the outer layer.
   */
  private final Provider<SettingsProvider> settingsProviderProvider;

  private final Provider<YAdapterItemFactory> itemFactoryProvider;

  private final Provider<FavoriteListRemapper> favoriteListRemapperProvider;

  /**
   * The offset, loading time and search id holders are passed as resolved objects; if their
   * providers are scoped, every product list built by get shares the same holder state.
   */
  private final Provider<OffsetMapHolder> offsetMapHolderProvider;

  private final Provider<LoadingTimeHolder> loadingTimeHolderProvider;

  private final Provider<SearchIdHolder> searchIdHolderProvider;

  private final Provider<FilterParamsMapper> filterParamsMapperProvider;

  private final Provider<AnalyticsFactory> analyticsFactoryProvider;

  /**
   * Stores the fourteen providers without calling any of them; the parameter order here must match
   * create, get and newInstance.
   */
  public ProductListInteractorFactory_Factory(Provider<CarouselProductsProvider> carouselProvider, Provider<CarouselRequestParamsDelegate> carouselRPDProvider, Provider<ProductTileFromEntityListMapper> productTileMapperProvider, Provider<FavoritesService> favoritesServiceProvider, Provider<RxFilterManager> rxFilterManagerProvider, Provider<YExecutors> yExecutorsProvider, Provider<SettingsProvider> settingsProviderProvider, Provider<YAdapterItemFactory> itemFactoryProvider, Provider<FavoriteListRemapper> favoriteListRemapperProvider, Provider<OffsetMapHolder> offsetMapHolderProvider, Provider<LoadingTimeHolder> loadingTimeHolderProvider, Provider<SearchIdHolder> searchIdHolderProvider, Provider<FilterParamsMapper> filterParamsMapperProvider, Provider<AnalyticsFactory> analyticsFactoryProvider) {
    this.carouselProvider = carouselProvider;
    this.carouselRPDProvider = carouselRPDProvider;
    this.productTileMapperProvider = productTileMapperProvider;
    this.favoritesServiceProvider = favoritesServiceProvider;
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.yExecutorsProvider = yExecutorsProvider;
    this.settingsProviderProvider = settingsProviderProvider;
    this.itemFactoryProvider = itemFactoryProvider;
    this.favoriteListRemapperProvider = favoriteListRemapperProvider;
    this.offsetMapHolderProvider = offsetMapHolderProvider;
    this.loadingTimeHolderProvider = loadingTimeHolderProvider;
    this.searchIdHolderProvider = searchIdHolderProvider;
    this.filterParamsMapperProvider = filterParamsMapperProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
  }

  @Override
  public ProductListInteractorFactory get() {
    // Resolves each provider once per call in declaration order and passes the results by
    // position; if none of the bindings is scoped, a single call can create fourteen new
    // dependency objects plus the new ProductListInteractorFactory.
    return newInstance(carouselProvider.get(), carouselRPDProvider.get(), productTileMapperProvider.get(), favoritesServiceProvider.get(), rxFilterManagerProvider.get(), yExecutorsProvider.get(), settingsProviderProvider.get(), itemFactoryProvider.get(), favoriteListRemapperProvider.get(), offsetMapHolderProvider.get(), loadingTimeHolderProvider.get(), searchIdHolderProvider.get(), filterParamsMapperProvider.get(), analyticsFactoryProvider.get());
  }

  /**
   * Static entry that takes the same fourteen providers in the same order and returns a new
   * factory that has not yet resolved them.
   */
  public static ProductListInteractorFactory_Factory create(Provider<CarouselProductsProvider> carouselProvider, Provider<CarouselRequestParamsDelegate> carouselRPDProvider, Provider<ProductTileFromEntityListMapper> productTileMapperProvider, Provider<FavoritesService> favoritesServiceProvider, Provider<RxFilterManager> rxFilterManagerProvider, Provider<YExecutors> yExecutorsProvider, Provider<SettingsProvider> settingsProviderProvider, Provider<YAdapterItemFactory> itemFactoryProvider, Provider<FavoriteListRemapper> favoriteListRemapperProvider, Provider<OffsetMapHolder> offsetMapHolderProvider, Provider<LoadingTimeHolder> loadingTimeHolderProvider, Provider<SearchIdHolder> searchIdHolderProvider, Provider<FilterParamsMapper> filterParamsMapperProvider, Provider<AnalyticsFactory> analyticsFactoryProvider) {
    return new ProductListInteractorFactory_Factory(carouselProvider, carouselRPDProvider, productTileMapperProvider, favoritesServiceProvider, rxFilterManagerProvider, yExecutorsProvider, settingsProviderProvider, itemFactoryProvider, favoriteListRemapperProvider, offsetMapHolderProvider, loadingTimeHolderProvider, searchIdHolderProvider, filterParamsMapperProvider, analyticsFactoryProvider);
  }

  /**
   * Although its parameter names end in Provider, this method takes the resolved objects
   * themselves; all fourteen types differ, so a swapped argument fails to compile rather than
   * wiring the wrong dependency.
   */
  public static ProductListInteractorFactory newInstance(CarouselProductsProvider carouselProvider, CarouselRequestParamsDelegate carouselRPDProvider, ProductTileFromEntityListMapper productTileMapperProvider, FavoritesService favoritesServiceProvider, RxFilterManager rxFilterManagerProvider, YExecutors yExecutorsProvider, SettingsProvider settingsProviderProvider, YAdapterItemFactory itemFactoryProvider, FavoriteListRemapper favoriteListRemapperProvider, OffsetMapHolder offsetMapHolderProvider, LoadingTimeHolder loadingTimeHolderProvider, SearchIdHolder searchIdHolderProvider, FilterParamsMapper filterParamsMapperProvider, AnalyticsFactory analyticsFactoryProvider) {
    return new ProductListInteractorFactory(carouselProvider, carouselRPDProvider, productTileMapperProvider, favoritesServiceProvider, rxFilterManagerProvider, yExecutorsProvider, settingsProviderProvider, itemFactoryProvider, favoriteListRemapperProvider, offsetMapHolderProvider, loadingTimeHolderProvider, searchIdHolderProvider, filterParamsMapperProvider, analyticsFactoryProvider);
  }
}
