/*
 * Assembles the interactors behind a carousel product list from injected repositories, mappers,
 * analytics holders and executors. get() is the only public entry: it wires a carousel interactor
 * to a pagination delegate sized from settings and initialises it with the given data and the
 * stored carousel filter. It then primes a click interactor with the params and the route
 * processor. Finally it bundles both with the shared favourite interactor into one container.
 */
package com.selmetec.youla.interactor

import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.analitycs.helper.handler.AdShowCarouselProductHandler
import com.selmetec.youla.analitycs.holder.LoadingTimeHolder
import com.selmetec.youla.analitycs.holder.OffsetMapHolder
import com.selmetec.youla.analitycs.holder.SearchIdHolder
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.feed.impl.AnalyticsFactory
import com.selmetec.youla.feed.mapper.FavoriteListRemapper
import com.selmetec.youla.feed.mapper.ProductTileFromEntityListMapper
import com.selmetec.youla.feed.model.FeedAnalyticsParams
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.domain.FilterParamsMapper
import com.selmetec.youla.interactor.favorite.HomeFavoriteInteractor
import com.selmetec.youla.interactor.product.CarouselFeedProductClickInteractor
import com.selmetec.youla.models.InteractorParams
import com.selmetec.youla.models.YAdapterItemFactory
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.filters.ColumnMode
import com.selmetec.youla.pagination.BasePaginationDelegate
import com.selmetec.youla.pagination.CarouselPaginationDelegate
import com.selmetec.youla.pagination.MapperKey
import com.selmetec.youla.providers.FavoriteServiceProvider
import com.selmetec.youla.repository.CarouselProductsProvider
import com.selmetec.youla.repository.CarouselRequestParamsDelegate
import com.selmetec.youla.services.FavoritesService
import com.selmetec.youla.utils.ViewType
import com.selmetec.youla.utils.YExecutors
import com.selmetec.youla.vm.ProductListVmParams
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.NoWhenBranchMatchedException

/**
 * A singleton; the carousel and click interactors are built anew on each get() call, while the
 * lazy favourite interactor is shared.
 */
@Singleton
class ProductListInteractorFactory @Inject constructor(
        private val carouselProvider: CarouselProductsProvider,
        private val carouselRPD: CarouselRequestParamsDelegate,
        private val productTileMapper: ProductTileFromEntityListMapper,
        private val favoritesService: FavoritesService,
        private val rxFilterManager: RxFilterManager,
        private val yExecutors: YExecutors,
        private val sProvider: SettingsProvider,
        private val itemFactory: YAdapterItemFactory,
        private val favoriteListRemapper: FavoriteListRemapper,
        private val offsetMapHolder: OffsetMapHolder,
        private val loadingTimeHolder: LoadingTimeHolder,
        private val searchIdHolder: SearchIdHolder,
        private val filterParamsMapper: FilterParamsMapper,
        private val analyticsFactory: AnalyticsFactory) {
    /**
     * Fixed key handed to the ad-show analytics handler together with searchIdHolder.
     */
    private val carouselSearchIdKey = "HOME"
    /**
     * Key for looking up the carousel filter in rxFilterManager; get() reads the filter stored
     * under it at the moment of each call.
     */
    private val carouselFilterKey = "HOME_FILTER_KEY"

    /**
     * Built on each access, so the carousel page size is read from settings every time.
     */
    private val carouselInteractor: CarouselInteractor
        get() {
        val carouselPageSize: Int = sProvider.carouselPageSize
        // The base delegate holds only the page size; it has to exist first because the carousel
        // delegate wraps it together with the request-params delegate.
        val basePaginationDelegate: BasePaginationDelegate = BasePaginationDelegate(carouselPageSize)
        val carouselPaginationDelegate: CarouselPaginationDelegate = CarouselPaginationDelegate(basePaginationDelegate, carouselRPD)
        // The mapper map picks productTileMapper for key -900 and favoriteListRemapper for
        // META_FAVORITE_REMAP. Work is handed the work executor from yExecutors. The ad-show
        // handler is tagged with the carousel feed page and the all-carousel-products source
        // screen.
        return CarouselInteractor(carouselProvider,
                carouselPaginationDelegate,
                mapOf(MapperKey(-900) to productTileMapper,
                        MapperKey(ViewType.META_FAVORITE_REMAP) to favoriteListRemapper),
                favoritesService,
                yExecutors.work(),
                itemFactory,
                offsetMapHolder,
                AdShowCarouselProductHandler(FeedAnalyticsParams("", "", AnalyticsManager.Favourite.PAGE.CAROUSEL_FEED), null, analyticsFactory.mainAnalytics(), carouselSearchIdKey, searchIdHolder, JSONObject(), ColumnMode.TILE.beEventName, "default", SourceScreen.ALL_CAROUSEL_PRODUCTS_PAGE, "carousel_feed"),
                loadingTimeHolder
        )
    }

    /**
     * Created on the first get() that reaches the Carousel branch, then reused by every later
     * container.
     */
    private val favoriteInteractor: HomeFavoriteInteractor by lazy {
        // The favourite interactor takes the provider contract; the service answers it, its
        // Completable add and remove completing as true.
        HomeFavoriteInteractor(object : FavoriteServiceProvider {
            override fun provide() = favoritesService.provide()
            // If the Completable fails, the error reaches the Single in place of the true value.
            override fun add(id: String) = favoritesService.add(id).toSingleDefault(true)
            override fun remove(id: String) = favoritesService.remove(id).toSingleDefault(true)
            override fun contains(productId: String) = favoritesService.contains(productId)
        }, analyticsFactory)
    }

    private val carouselFeedProductClickInteractor: CarouselFeedProductClickInteractor
        get() = CarouselFeedProductClickInteractor(rxFilterManager,
                offsetMapHolder,
                searchIdHolder,
                loadingTimeHolder,
                filterParamsMapper,
                analyticsFactory)

    fun get(params: InteractorParams, vmParams: ProductListVmParams): ProductListInteractorContainer {
        // Only InteractorParams.Carousel is handled. Any other subtype falls to the else branch
        // and throws NoWhenBranchMatchedException, so callers must pass only carousel params.
        return when (params) {
            is InteractorParams.Carousel -> {
                // Each call builds and initialises its own carousel and click interactors, so
                // containers from separate calls do not share their state.
                val interactor = carouselInteractor
                val clickInteractor = carouselFeedProductClickInteractor
                // The filter passed is whatever rxFilterManager currently holds under the carousel
                // filter key, so a filter changed between calls reaches only containers built
                // afterwards.
                interactor.init(params.data, rxFilterManager.getFilterByKey(carouselFilterKey))
                // The click interactor first receives the params and only then is initialised with
                // the route processor from vmParams.
                clickInteractor.update(params)
                clickInteractor.init(vmParams.routeProcessor)
                ProductListInteractorContainer(interactor, clickInteractor, favoriteInteractor)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
