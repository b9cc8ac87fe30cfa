/*
 * Holds the rows of a feed screen and publishes them as adapter items. save parses one GraphQL
 * feed page. Page 0 wipes every cache first. Each response item is stored in its type's repository
 * or holder and turned into a FeedEntry that keeps only an id and a fetcher. The new entries are
 * then appended and emitted. A FeedEntry builds its adapter item from the fetcher and caches it,
 * so handleDataChangeIfNeeded can invalidate chosen rows and re-emit the list, making those rows
 * re-read their sources. List changes run under one lock, and the processor is serialized.
 */
package com.selmetec.youla.features.feed.domain

import androidx.annotation.WorkerThread
import com.selmetec.youla.FeedQuery
import com.selmetec.youla.adverts.api.domain.NativeAdManagerFactoryProvider
import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.analitycs.api.pixel.PixelSession
import com.selmetec.youla.analytics.SearchIdHolder
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.model.filters.LocationItemType
import com.selmetec.youla.domain.model.DataChange
import com.selmetec.youla.features.feed.data.AdvertPlacementRepository
import com.selmetec.youla.features.feed.data.BundlesRepository
import com.selmetec.youla.features.feed.data.CarouselRepository
import com.selmetec.youla.features.feed.domain.analytics.OffsetMapHolder
import com.selmetec.youla.features.feed.domain.mapper.FeedBundlesItemAdapterItemMapper
import com.selmetec.youla.features.feed.domain.mapper.FeedCarouselMapper
import com.selmetec.youla.features.feed.domain.mapper.map as mapServiceRequestInfoBlock
import com.selmetec.youla.features.feed.presentation.adapter.related_searches.RelatedSearchesAdapterItem
import com.selmetec.youla.feed.bundle.presentation.BundlesItem
import com.selmetec.youla.feed.location.domain.FeedLocationItemRepository
import com.selmetec.youla.feed.location.presentation.FeedLocation
import com.selmetec.youla.feed.popular_category.FeedPopularCategoryCarouselMapper
import com.selmetec.youla.feed.popular_category.FeedPopularCategoryGqMapper
import com.selmetec.youla.feed.popular_category.PopularCategoryRepository
import com.selmetec.youla.feed.popular_category.presentation.PopularCategoriesCarouselItem
import com.selmetec.youla.feed.product.api.FeedProductItemsRepository
import com.selmetec.youla.feed.relevantwidget.domain.RelevantWidgetRepository
import com.selmetec.youla.feed.relevantwidget.domain.map as mapRelevantWidget
import com.selmetec.youla.feed.relevantwidget.presentation.RelevantWidgetAdapterItem
import com.selmetec.youla.filters.api.data.SuggestedCategoriesHolder
import com.selmetec.youla.fragment.Pixel
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory
import com.selmetec.youla.presentation.adapters.carousel.CarouselItem
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.adapters.dummy.ErrorItem
import com.selmetec.youla.presentation.adapters.header.HeaderAdapterItem
import com.selmetec.youla.presentation.adapters.product.model.FeedProduct
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Given a row id, returns that row's adapter item, or null when its source no longer holds it.
 */
private typealias ItemFetcher = (key: String) -> AdapterItem?

class FeedItemsRepository(
    private val config: KeyConfig,
    private val pixelEngine: PixelEngine,
    private val feedCarouselMapper: FeedCarouselMapper,
    private val carouselRepository: CarouselRepository,
    private val productItemsRepository: FeedProductItemsRepository,
    private val advertPlacementRepository: AdvertPlacementRepository,
    private val feedLocationItemRepository: FeedLocationItemRepository,
    private val bundlesRepository: BundlesRepository,
    private val relevantWidgetRepository: RelevantWidgetRepository,
    private val popularCategoryRepository: PopularCategoryRepository,
    private val nativeAdManagerFactory: NativeAdManagerFactoryProvider,
    private val promotedIdsMapHolder: PromotedIdsMapHolder,
    private val offsetMapHolder: OffsetMapHolder,
    private val searchIdHolder: SearchIdHolder,
    private val suggestedCategoriesHolder: SuggestedCategoriesHolder,
    private val savedSearchIdHolder: SavedSearchIdHolder,
    private val gqlTracker: GQLTracker,
    private val emptyItemFactory: EmptyItemFactory,
    private val bundlesItemAdapterItemMapper: Lazy<FeedBundlesItemAdapterItemMapper>,
    private val feedPopularCategoryGqMapper: Lazy<FeedPopularCategoryGqMapper>,
    private val itemFactory: YAdapterItemFactory,
    private val abConfigProvider: AbConfigProvider
) {
    // Guards adapterItems; mutations, emissions and hasItems all take it.
    private val lock: ReentrantLock = ReentrantLock()
    // A serialized PublishProcessor created on first use. It emits the live adapterItems list
    // itself, and the mapped stream turns each emission into a fresh list of adapter items.
    private val itemsProcessor by lazy { createProcessor() }

    private val adapterItems: MutableList<FeedEntry> = ArrayList()
    // Each emission reads every entry's adapterItem, which fetches for any entry with no cached
    // item.
    private val feedAdapterItems: Flowable<List<AdapterItem>> = itemsProcessor.map(::extractAdapterItems)

    private val promotedKey = config.promotedKey
    private val searchIdKey = config.searchIdKey
    // Holds the engine from the last page info, as a string or null.
    private val engineHolder = AtomicReference<String>()

    private val offsetKey = config.offsetKey
    private val supportedFilterKey = config.supportedFilterKey

    private val popularCategoryMapper by lazyNone { FeedPopularCategoryCarouselMapper(abConfigProvider) }

    // Each fetcher lambda is created once and shared by every entry of its kind.
    private val carouselFetcher: ItemFetcher by lazyNone { { id: String -> fetchCarousel(id) } }
    private val bundlesFetcher: ItemFetcher by lazyNone { { id: String -> fetchBundles(id) } }
    private val advertFetcher: ItemFetcher by lazyNone { { id: String -> fetchAdvert(id) } }
    private val productFetcher: ItemFetcher by lazyNone { { id: String -> fetchProduct(id) } }
    private val relevantWidgetFetcher: ItemFetcher by lazyNone { { id: String -> fetchRelevantWidget(id) } }
    private val popularCategoryFetcher: ItemFetcher by lazyNone { { id: String -> fetchPopularCategory(id) } }
    private val emptyItemFetcher: ItemFetcher by lazyNone { { id: String -> fetchEmptyItem(id) } }
    private val locationFetcher: ItemFetcher by lazyNone { { id: String -> fetchLocation(id) } }

    // Parsing is deferred until the Completable is subscribed; page 0 marks a fresh load.
    @WorkerThread
    fun save(data: FeedQuery.Data?, page: Int): Completable {
        return Completable.fromAction { processFeedData(data, page) }
    }

    fun getFeedAdapterItems(): Flowable<List<AdapterItem>> {
        return feedAdapterItems
    }

    // Most handled changes drop cached items so the next emission re-fetches them. Each update
    // re-emits the list, and unlisted change types are ignored.
    fun handleDataChangeIfNeeded(change: DataChange) {
        when (change) {
            // A refresh only runs when the list holds rows; otherwise there is nothing to refresh.
            is DataChange.Refresh -> if (hasItems()) updateFeedItems { refreshCachedItems(it) }
            is DataChange.RelevantWidgetHide -> {
                // The repository is cleared, and the widget rows are removed outright rather than
                // invalidated.
                relevantWidgetRepository.clear()
                updateFeedItems { removeRelevantWidgets(it) }
            }
            is DataChange.SearchSavedChanged -> updateFeedItems { clearEmptyItemCache(it) }
            is DataChange.BundleAdClose -> {
                // The bundle is removed from the repository first, so the invalidated bundle rows
                // re-read the remaining data.
                bundlesRepository.remove(change.bundleId)
                updateFeedItems { clearBundleCaches(it) }
            }
            is DataChange.PopularCategoryAdClose -> {
                // Same order for popular categories: remove the ad, then invalidate the rows so
                // they re-read.
                popularCategoryRepository.remove(change.adId)
                updateFeedItems { clearPopularCategoryCaches(it) }
            }
            is DataChange.Loading.Error -> updateFeedItems { addLoadingError(change, it) }
            is DataChange.CarouselChanged -> updateFeedItems { clearCarouselCaches(it) }
            is DataChange.ProductsChanged -> updateFeedItems { clearProductCaches(change, it) }
            is DataChange.LocationChanged -> updateFeedItems { clearLocationCaches(it) }
            else -> Unit
        }
    }

    fun hasItems(): Boolean {
        lock.withLock { return adapterItems.isNotEmpty() }
    }

    // Runs the update on the live list and emits that list, both under the lock.
    private fun updateFeedItems(update: (MutableList<FeedEntry>) -> Unit) {
        lock.withLock {
            update(adapterItems)
            itemsProcessor.onNext(adapterItems)
        }
    }

    // Appends at most one error row; nothing is added while the last row is already an error item.
    private fun addLoadingError(change: DataChange.Loading.Error, items: MutableList<FeedEntry>) {
        val lastItem = items.lastOrNull()
        if (lastItem?.adapterItem !is ErrorItem) {
            items += FeedEntry(randomId()) { itemFactory.getErrorItem(change.error) }
        }
    }

    // Page 0 clears all state, and an empty or missing first page shows location and empty-state
    // rows instead. Otherwise a trailing error row is dropped, items are mapped in response order
    // with unknown kinds skipped, and the results are appended in one locked step.
    private fun processFeedData(data: FeedQuery.Data?, page: Int) {
        if (config.isMain) {
            gqlTracker.startParse()
        }
        val feed = data?.feed?.items
        if (page == 0) {
            clearAll()
        }

        // A null or empty feed on a later page adds nothing; only page 0 shows the empty state.
        if (page == 0 && (feed.isNullOrEmpty())) {
            addEmptyState()
        } else {
            val lastItem = adapterItems.lastOrNull()
            // The error row left by a failed earlier load is removed before the new page is
            // appended.
            if (lastItem != null && lastItem.adapterItem is ErrorItem) {
                updateFeedItems { items -> items.removeLastItem() }
            }
            if (data != null && feed != null) {
                handlePageInfo(data)
                val loadedItems = mutableListOf<FeedEntry>()
                val pixels = mutableListOf<ProductPixel>()
                // Counted so the native ad manager can be asked to load exactly that many more
                // ads.
                var advertsCount = 0
                val testsConfig = abConfigProvider.provideAbTestConfigCached().tests
                // The first matching branch wins. A bundle is taken only when main island mode is
                // off or its bundles flag is on; otherwise the item falls through to the remaining
                // checks.
                feed.forEach { item ->
                    val feedEntry = when {
                        item.onCarouselItem != null -> createCarouselItem(item.onCarouselItem!!)
                        item.onBundleItem != null && (!testsConfig.mainIslandEnabled || testsConfig.mainIslandBundlesEnabled) -> createBundleItem(
                            item.onBundleItem!!
                        )
                        item.onAdvertItem != null -> {
                            advertsCount++
                            createAdvertItem(item.onAdvertItem!!)
                        }
                        item.onEmptyResultItem != null -> createEmptyResultItem()
                        item.onLocationLabelPlacementItem != null ->
                            createLocationLabelItem()
                        item.onHeaderItem != null -> mapHeaderItem(item.onHeaderItem!!)
                        item.onRelatedSearchesItem != null -> mapRelatedSearchesItem(item.onRelatedSearchesItem!!)
                        item.onPromotedProductItem != null -> mapPromotedProductItem(item.onPromotedProductItem!!, pixels)
                        item.onProductItem != null -> mapProductItem(item.onProductItem!!, pixels)
                        item.onCategoryPopularItem != null -> createPopularCategoryItem(item.onCategoryPopularItem!!)
                        item.onBannerItem != null -> mapBannerItem(item.onBannerItem!!)
                        item.onWidgetRelevantItem != null -> mapRelevantWidgetItem(item.onWidgetRelevantItem!!)
                        else -> null
                    }
                    feedEntry?.let(loadedItems::add)
                }
                // The pixels from this page form a new session, added under the config's pixel
                // session key.
                sendPixelSession(pixels)
                lock.withLock {
                    adapterItems.addAll(loadedItems)
                    itemsProcessor.onNext(adapterItems)
                }
                if (config.isMain) {
                    gqlTracker.stopParse(loadedItems.isEmpty())
                }
                if (advertsCount > 0) {
                    // Loads one more native ad per advert placement seen on this page.
                    nativeAdManagerFactory.getNativeManager(config.advertSessionKey).loadMore(advertsCount)
                }
            }
        }
    }

    // Missing analytics store an empty search id. The personal search id drives the saved-search
    // state, with non-null meaning set. Suggested categories prefer the subcategory slug id over
    // the category slug id.
    private fun handlePageInfo(data: FeedQuery.Data) {
        val productAnalytics = data.feed.pageInfo?.productsAnalytics
        searchIdHolder.set(searchIdKey, productAnalytics?.searchId.orEmpty())
        data.feed.pageInfo?.personalSearchId.let {
            savedSearchIdHolder.setState(it != null, it)
        }
        suggestedCategoriesHolder.categorySlugIds =
            data.feed.pageInfo?.suggestedCategories?.map { it.subcategorySlugId ?: it.categorySlugId }.orEmpty()
        engineHolder.set(productAnalytics?.engine?.toString())
    }

    // Empties the list and emits it. Then it clears the pixel session, search id, offsets and
    // promoted ids, plus the bundle, product, widget, carousel and popular category repositories.
    @WorkerThread
    fun clearAll() {
        updateFeedItems { it.clear() }
        pixelEngine.clearSession(config.pixelSessionKey)
        searchIdHolder.remove(searchIdKey)
        offsetMapHolder.clear(offsetKey)
        promotedIdsMapHolder.clear(promotedKey)

        bundlesRepository.clear()
        productItemsRepository.clear()
        relevantWidgetRepository.clear()
        carouselRepository.clear()
        popularCategoryRepository.clear()
    }

    // Both rows read live sources: the location repository for the supported filter key, and the
    // empty item factory.
    private fun addEmptyState() {
        if (config.isMain) {
            gqlTracker.stopParse(true)
        }
        // These two entries are stored in adapterItems and emitted, so the cache-clearing updates
        // see them like any other row.
        updateFeedItems { items ->
            items.addAll(
                listOf(
                    FeedEntry(randomId(), locationFetcher),
                    FeedEntry(randomId(), emptyItemFetcher)
                )
            )
        }
    }

    // Folds all of the page's pixels into one session; an empty list still adds an empty session.
    private fun sendPixelSession(loadedPixels: List<ProductPixel>) {
        val session = loadedPixels.fold(PixelSession()) { session, pixel ->
            session.fillUp(
                pixel.productId,
                pixel.pixel.clickUrls,
                pixel.pixel.showUrls
            )
        }
        pixelEngine.addSession(config.pixelSessionKey, session)
    }

    // Keyed by the advert's offset, which is registered with the placement repository and later
    // used to fetch the ad.
    private fun createAdvertItem(advertItem: FeedQuery.OnAdvertItem): FeedEntry {
        val id = advertItem.offsetItem.toString()
        advertPlacementRepository.put(id)
        return FeedEntry(id, advertFetcher)
    }

    // The mapped carousel is stored in the carousel repository, and the row is keyed by the
    // carousel id.
    private fun createCarouselItem(carouselItem: FeedQuery.OnCarouselItem): FeedEntry {
        val carousel = carouselItem.carousel
        carouselRepository.add(feedCarouselMapper.apply(carousel))
        return FeedEntry(carousel.carouselId, carouselFetcher)
    }

    // Stored under its id so the row can re-map it on each fetch.
    private fun mapRelevantWidgetItem(relevantItem: FeedQuery.OnWidgetRelevantItem): FeedEntry {
        val mapped = relevantItem.mapRelevantWidget()
        relevantWidgetRepository.put(mapped.id, mapped)
        return FeedEntry(mapped.id, relevantWidgetFetcher)
    }

    // Every popular category row reads popularCategoryRepository.get(), which takes no id, and
    // maps the result through the carousel mapper.
    private fun createPopularCategoryItem(popularItem: FeedQuery.OnCategoryPopularItem) =
        feedPopularCategoryGqMapper.get().map(popularItem)
            .also(popularCategoryRepository::put)
            .let { FeedEntry(it.id, popularCategoryFetcher) }

    // Location rows carry no id of their own, so they get a random one.
    private fun createLocationLabelItem() = FeedEntry(randomId(), locationFetcher)

    // A bundle item with no bundles leaves the repository unchanged, so the row shows whatever the
    // repository already holds; the fetcher ignores the random id.
    private fun createBundleItem(bundleItem: FeedQuery.OnBundleItem): FeedEntry {
        val bundlesItem = bundlesItemAdapterItemMapper.get().map(bundleItem)
        if (bundlesItem.bundles.isNotEmpty()) {
            bundlesRepository.replace(bundlesItem)
        }
        return FeedEntry(randomId(), bundlesFetcher)
    }

    private fun createEmptyResultItem(): FeedEntry {
        return FeedEntry(randomId(), ::fetchEmptyResult)
    }

    // The id is unused; every empty-result row gets a fresh empty item.
    private fun fetchEmptyResult(id: String): AdapterItem {
        return emptyItemFactory.getEmptyItem()
    }

    // Stores the raw product item and its offset under the product id, and queues its pixel for
    // the page's session.
    @WorkerThread
    private fun mapProductItem(item: FeedQuery.OnProductItem, pixels: MutableList<ProductPixel>): FeedEntry {
        val id = item.product.feedProduct.id
        productItemsRepository.save(id, item)
        offsetMapHolder.set(offsetKey, id, item.offsetProduct)
        pixels += ProductPixel(id, item.productAnalytics.pixel)
        return FeedEntry(id, productFetcher)
    }

    // Same as a product, plus the banner id, when present, is converted with toInt and recorded as
    // a promoted id.
    @WorkerThread
    private fun mapPromotedProductItem(item: FeedQuery.OnPromotedProductItem, pixels: MutableList<ProductPixel>): FeedEntry {
        val id = item.productPromoted.feedProduct.id
        productItemsRepository.save(id, item)
        offsetMapHolder.set(offsetKey, id, item.offsetProduct)

        val bannerId = item.bannerId
        if (bannerId != null) {
            promotedIdsMapHolder.add(promotedKey, bannerId.toInt())
        }
        pixels += ProductPixel(id, item.productAnalytics.pixel)
        return FeedEntry(id, productFetcher)
    }

    // The header is built once here; invalidation re-runs the fetcher, which returns the same
    // object.
    private fun mapHeaderItem(item: FeedQuery.OnHeaderItem): FeedEntry {
        val headerItem = HeaderAdapterItem(item.title)
        return FeedEntry(item.offsetItem.toString()) { _ -> headerItem }
    }

    // Mapped once, so the fetcher always returns this same instance, even after invalidation.
    private fun mapBannerItem(bannerItem: FeedQuery.OnBannerItem): FeedEntry {
        val mapped = bannerItem.mapServiceRequestInfoBlock()
        return FeedEntry(mapped.id) { mapped }
    }

    // Keeps only the query strings of the related searches.
    private fun mapRelatedSearchesItem(relatedSearchesItem: FeedQuery.OnRelatedSearchesItem): FeedEntry {
        val queries = relatedSearchesItem.relatedSearches.map { it.query }
        val relatedSearchesAdapterItem = RelatedSearchesAdapterItem(queries)
        return FeedEntry(randomId()) { relatedSearchesAdapterItem }
    }

    private fun fetchAdvert(id: String) = advertPlacementRepository.get(id)

    private fun fetchEmptyItem(id: String) = emptyItemFactory.getEmptyItem()

    // Requires supportedFilterKey to be a LocationItemType constant name; valueOf throws
    // otherwise.
    private fun fetchLocation(id: String) = feedLocationItemRepository.cache(LocationItemType.valueOf(supportedFilterKey))

    private fun fetchBundles(id: String) = bundlesRepository.cache()

    // Maps the stored widget afresh on every fetch, and returns null once the repository has been
    // cleared.
    private fun fetchRelevantWidget(id: String) = relevantWidgetRepository[id]?.mapRelevantWidget()

    private fun fetchPopularCategory(id: String) = popularCategoryRepository.get()?.let { popularCategoryMapper.map(it) }

    private fun fetchProduct(id: String) = productItemsRepository.get(id)

    private fun fetchCarousel(id: String) = carouselRepository.getCarousel(id)

    // Reading adapterItem to test the type first fetches any uncached row; matching rows then drop
    // their cache.
    private fun clearLocationCaches(items: MutableList<FeedEntry>) {
        items.filter { it.adapterItem is FeedLocation }.forEach { it.invalidate() }
    }

    private fun clearProductCaches(change: DataChange.ProductsChanged, items: MutableList<FeedEntry>) {
        // Product rows are keyed by product id, so the change's ids select them directly.
        items.filter { it.adapterItem is FeedProduct && it.id in change.ids }.forEach { it.invalidate() }
    }

    private fun clearCarouselCaches(items: MutableList<FeedEntry>) {
        items.filter { it.adapterItem is CarouselItem }.forEach { it.invalidate() }
    }

    private fun clearPopularCategoryCaches(items: MutableList<FeedEntry>) {
        items.filter { it.adapterItem is PopularCategoriesCarouselItem }.forEach { it.invalidate() }
    }

    private fun clearBundleCaches(items: MutableList<FeedEntry>) {
        items.filter { it.adapterItem is BundlesItem }.forEach { it.invalidate() }
    }

    private fun clearEmptyItemCache(items: MutableList<FeedEntry>) {
        // Only the first empty-state row is invalidated.
        items.firstOrNull { it.adapterItem is EmptyDummyItem }?.invalidate()
    }

    private fun refreshCachedItems(items: MutableList<FeedEntry>) {
        items.forEach { it.invalidate() }
    }

    // Iterates over a filtered copy, so removing from items inside the loop is allowed.
    private fun removeRelevantWidgets(items: MutableList<FeedEntry>) {
        items.filter { it.adapterItem is RelevantWidgetAdapterItem }.forEach {
            items.remove(it)
        }
    }

    // Throws on an empty list; the caller checks for a last item first.
    private fun MutableList<out Any?>.removeLastItem() {
        removeAt(lastIndex)
    }

    // Random UUIDs give rows without a natural id a unique one.
    private fun randomId(): String = UUID.randomUUID().toString()

    private fun createProcessor(): FlowableProcessor<List<FeedEntry>> =
        PublishProcessor.create<List<FeedEntry>>().toSerialized()

    private fun extractAdapterItems(items: List<FeedEntry>): List<AdapterItem> = items.map { it.adapterItem }

    private class ProductPixel(val productId: String, val pixel: Pixel)

    // One row of the feed: a stable id plus a fetcher that produces its adapter item on demand.
    private class FeedEntry(
        val id: String,
        private val itemFetcher: ItemFetcher
    ) {
        /**
         * Null until the first access, and again after invalidate.
         */
        private var cachedItem: AdapterItem? = null

        // A missing item is not cached, so the next access fetches it again.
        val adapterItem: AdapterItem
            get() = cachedItem ?: itemFetcher(id).also { cachedItem = it } ?: YAdapterItem.EmptyItem()

        /**
         * Only drops the cache. The re-fetch happens on the next emission, when adapterItem is
         * read again.
         */
        fun invalidate() {
            cachedItem = null
        }
    }
}
