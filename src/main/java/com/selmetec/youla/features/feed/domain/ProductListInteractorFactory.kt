/*
 * Builds a ProductListInteractorContainer for an InteractorParams value. get() handles the
 * Carousel case. It creates a carousel pagination interactor and a carousel click interactor, and
 * initialises the carousel one with the params data and the filter stored under the home filter
 * key. It then hands the same params to the click interactor and wraps both with the favorite
 * service. Each interactor is new per call, but all of them receive this factory's injected
 * collaborators, so holders such as offsetMapHolder and searchIdHolder are shared.
 */
package com.selmetec.youla.features.feed.domain

import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.analytics.SearchIdHolder
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.data.model.filters.ColumnMode
import com.selmetec.youla.data.provider.CarouselRequestParamsDelegate
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.favorites.api.FavoriteListRemapper
import com.selmetec.youla.favorites.api.FavoriteService
import com.selmetec.youla.features.feed.data.CarouselProductsProvider
import com.selmetec.youla.features.feed.domain.analytics.OffsetMapHolder
import com.selmetec.youla.features.feed.domain.analytics.handler.AdShowCarouselProductHandler
import com.selmetec.youla.features.feed.domain.mapper.ProductTileFromEntityListMapper
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.domain.FilterParamsMapper
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory
import com.selmetec.youla.presentation.delegate.BasePaginationDelegate
import com.selmetec.youla.presentation.utils.ViewType

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONObject

@Singleton
class ProductListInteractorFactory @Inject constructor(
    private val carouselProvider: CarouselProductsProvider,
    private val carouselRPD: CarouselRequestParamsDelegate,
    private val productTileMapper: ProductTileFromEntityListMapper,
    private val favoritesService: FavoriteService,
    private val rxFilterManager: RxFilterManager,
    private val yExecutors: YExecutors,
    private val sProvider: SettingsProvider,
    private val itemFactory: YAdapterItemFactory,
    private val favoriteListRemapper: FavoriteListRemapper,
    private val offsetMapHolder: OffsetMapHolder,
    private val searchIdHolder: SearchIdHolder,
    private val filterParamsMapper: FilterParamsMapper,
    private val analyticsFactory: AnalyticsFactory

    ) {
    /**
     * Passed as searchIdKey, together with searchIdHolder, to the ad-show handler built in
     * createCarouselInteractor.
     */
    private val sourceKey = "HOME"
    /**
     * Key under which rxFilterManager is asked for the filter given to the carousel interactor's
     * init.
     */
    private val homeFilterKey = "HOME_FILTER_KEY"
    fun get(params: InteractorParams): ProductListInteractorContainer {
        return when (params) {
                is InteractorParams.Carousel -> {
                    // Each call builds its own interactors, so containers from separate calls do
                    // not share their state.
                    val carouselInteractor = createCarouselInteractor()
                    val clickInteractor = createProductClickInteractor()
                    // The filter is read at the moment get() runs, and init completes before the
                    // container is returned, so callers receive an already initialised interactor.
                    carouselInteractor.init(params.data, rxFilterManager.getFilterByKey(homeFilterKey))
                    // The click interactor gets the same Carousel params, so both interactors are
                    // configured from one request.
                    clickInteractor.update(params)
                    ProductListInteractorContainer(
                        carouselInteractor,
                        clickInteractor,
                        favoritesService
                    )
                }
        }
    }

    /**
     * Each carousel interactor gets a new pagination delegate whose page size is read from
     * SettingsProvider at creation time. Its two mappers are keyed by MapperKey: the tile mapper
     * under -900 and the favorite remapper under ViewType.META_FAVORITE_REMAP. It also gets a new
     * ad-show handler with an empty JSONObject of analytics ids, the tile event name as its view
     * type, "default" as its search type and "carousel_feed" as its pixel session prefix.
     */
    private fun createCarouselInteractor(): CarouselInteractor {
        return CarouselInteractor(
            carouselProvider,
            CarouselPaginationDelegate(
                BasePaginationDelegate(sProvider.getCarouselPageSize()),
                carouselRPD
            ),
            mapOf(MapperKey(-900) to productTileMapper, MapperKey(ViewType.META_FAVORITE_REMAP) to favoriteListRemapper),
            favoritesService,
            yExecutors.work(),
            itemFactory,
            offsetMapHolder,
            AdShowCarouselProductHandler(
                null,
                analytics = analyticsFactory.mainAnalytics(),
                searchIdKey = sourceKey,
                searchIdHolder = searchIdHolder,
                analyticsIds = JSONObject(),
                viewType = ColumnMode.TILE.beEventName,
                searchType = "default",
                sourceView = SourceScreen.ALL_CAROUSEL_PRODUCTS_PAGE,
                pixelSessionPrefix = "carousel_feed"
            ))
    }

    /**
     * Receives the same offsetMapHolder and searchIdHolder instances that the carousel interactor
     * and its ad handler use.
     */
    private fun createProductClickInteractor(): CarouselFeedProductClickInteractor {
        return CarouselFeedProductClickInteractor(
            rxFilterManager,
            offsetMapHolder,
            searchIdHolder,
            filterParamsMapper,
            analyticsFactory
        )
    }
}
