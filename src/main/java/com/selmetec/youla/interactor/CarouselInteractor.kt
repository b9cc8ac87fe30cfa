/*
 * Each load maps a provider page to tiles on workScheduler and caches favorite ids, then
 * replaceItems drops products already shown, appends the rest and publishes a copy through the
 * processor; a failure instead ends the list with an empty or error item. The item list, the shown
 * ids and the mapper's start index are written under one read-write lock. loadFirst also starts a
 * favorites stream that remaps the current list on each change. init must run before any load.
 */
package com.selmetec.youla.interactor

import androidx.annotation.WorkerThread
import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.analitycs.helper.handler.AdShowCarouselProductHandler
import com.selmetec.youla.analitycs.helper.handler.ShowEventHandler
import com.selmetec.youla.analitycs.holder.LoadingTimeHolder
import com.selmetec.youla.analitycs.holder.OffsetMapHolder
import com.selmetec.youla.feed.mapper.ProductTileFromEntityListMapper
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.filters.api.data.model.Filter as StoredFilter
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.ErrorItem
import com.selmetec.youla.models.YAdapterItemFactory
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.pagination.CarouselPaginationDelegate
import com.selmetec.youla.pagination.MapperKey
import com.selmetec.youla.pagination.YPaginationInteractor
import com.selmetec.youla.presentation.model.CarouselMeta
import com.selmetec.youla.presentation.model.FavInfoModel
import com.selmetec.youla.presentation.model.YProduct
import com.selmetec.youla.repository.CarouselProductsProvider
import com.selmetec.youla.services.FavoritesService
import com.selmetec.youla.utils.ViewType
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import com.selmetec.youla.utils.rx.LoadingTransformer
import com.google.gson.Gson
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Pages the products of one home carousel (set by init) into adapter items. Product positions go
 * to offsetMapHolder and the first page's load time to loadingTimeHolder, where the carousel click
 * interactor reads them.
 */
class CarouselInteractor(
    private val provider: CarouselProductsProvider,
    private val pageDelegate: CarouselPaginationDelegate,
    private val mapperMap: Map<MapperKey, Function<*, *>>,
    private val favoritesService: FavoritesService,
    private val workScheduler: Scheduler,
    private val itemFactory: YAdapterItemFactory,
    private val offsetMapHolder: OffsetMapHolder,
    private val showEventHandler: AdShowCarouselProductHandler,
    private val loadingTimeHolder: LoadingTimeHolder
) : YPaginationInteractor {

    private lateinit var meta: CarouselMeta

    /**
     * Subscriptions live under LOADING_KEY and FAVORITES_KEY; clear releases them all through
     * clearAll.
     */
    private val disposables = CompositeDisposablesMap()
    /**
     * A PublishProcessor gives a new subscriber only lists emitted after it subscribes, which is
     * why last republishes the current one.
     */
    private val itemsProcessor: PublishProcessor<MutableList<AdapterItem>> = PublishProcessor.create()
    private val lock = ReentrantReadWriteLock()

    /**
     * Ids of every product received since the last reset, repeats included; later pages drop
     * products found here.
     */
    private val shownProductIds = hashSetOf<String>()
    private val items = mutableListOf<AdapterItem>()
    /**
     * True when the latest page came back empty; loadNext and stopPagination read it.
     */
    private val emptyResult = AtomicBoolean(false)

    override val analyticsScrollHandler: ShowEventHandler<*> get() = showEventHandler

    override val pageSize: Int get() = pageDelegate.pageSize

    /**
     * Its startIndex follows the list size: it is set to items.size after each page and to 0 on
     * reset.
     */
    val productMapper = mapperMap[MapperKey(-900)] as ProductTileFromEntityListMapper
    @Suppress("UNCHECKED_CAST")
    val favoriteListRemapper = mapperMap[MapperKey(ViewType.META_FAVORITE_REMAP)] as Function<List<AdapterItem>, List<AdapterItem>>

    private val loadingFlag = AtomicBoolean(false)

    private val loadingTransformer = LoadingTransformer.Single<List<AdapterItem>>(loadingFlag)

    /**
     * Error path of every load: the error is recorded on the delegate, then the list ends with an
     * empty or error item and is published.
     */
    private fun handleError(it: Throwable) =
        lock.write {
            pageDelegate.setError(it)
            addErrorItem(it)
            publishItems()
        }

    private fun isPlaceholder(adapterItem: AdapterItem): Boolean =
        adapterItem is EmptyDummyItem || adapterItem is ErrorItem

    /**
     * Publishes a copy, so later edits of items never reach lists that subscribers already hold.
     */
    private fun publishItems() = lock.read {
        itemsProcessor.onNext(ArrayList(items))
    }

    /**
     * Only the last item is checked, because addErrorItem appends placeholders at the end.
     */
    private fun removePlaceholder() = lock.write {
        if (!items.isEmpty() && isPlaceholder(items.last())) {
            items.remove(items.last())
        }
    }

    private fun addErrorItem(from: Throwable): Boolean = lock.write {
        removePlaceholder()

        // With nothing loaded, the empty item stands for the whole carousel; otherwise an error
        // item follows the loaded products.
        if (items.isEmpty()) {
            items.add(itemFactory.getEmptyItem(from))
        } else {
            items.add(itemFactory.getErrorItem(from))
        }
    }

    /**
     * Runs inside mapToTiles on the work scheduler and hands the ids of favorite-marked items to
     * favoritesService in one call, even when none are found.
     */
    @WorkerThread
    private fun cacheFavoriteIds(adapterItems: List<AdapterItem>) {
        val favoriteIds = mutableListOf<String>()
        adapterItems.forEach {
            if (it is FavInfoModel && it.favInfo.isFavorite) {
                favoriteIds.add((it as YProduct).id)
            }
        }
        favoritesService.addToMemory(favoriteIds)
    }

    /**
     * emptyResult is not touched here; loadFirst clears it separately, while reload keeps it.
     */
    private fun resetState() = lock.write {
        items.clear()
        shownProductIds.clear()
        productMapper.startIndex.set(0)
    }

    private fun replaceItems(newItems: List<AdapterItem>) = lock.write {
        // Only an empty response stops pagination, not a page made only of repeats.
        emptyResult.set(newItems.isEmpty())
        // A successful page clears any error that handleError stored on the delegate.
        pageDelegate.setError(null)

        removePlaceholder()

        // Repeats are checked only against earlier pages, because this page's ids join
        // shownProductIds further down; a duplicate inside one page stays.
        val filteredItems = newItems.filterNot { adapterItem ->
            adapterItem is YProduct && adapterItem.id in shownProductIds
        }

        // Positions are 1-based and count products only; a trailing non-product is left out.
        val offset = if (items.isEmpty()) {
            0
        } else if (items.last() !is YProduct) {
            // Example: four products followed by one non-product give size 5 and offset 4, so this
            // page's products get positions 5, 6 and on.
            items.size - 1
        } else {
            items.size
        }

        // Non-products in this page take no index, so product positions have no gaps.
        filteredItems
            .asSequence()
            .filter { it is YProduct }
            .map { it as YProduct }
            .forEachIndexed { index, product ->
                offsetMapHolder.set(CAROUSEL_PRODUCT_LIST_HOLDER_KEY, product.id, index + offset + 1)
            }
        items.addAll(filteredItems)

        // E.g. three pages adding 4 items each leave startIndex at 12.
        productMapper.startIndex.set(items.size)

        shownProductIds.addAll(newItems.filterIsInstance<YProduct>().map { it.id })

        publishItems()
    }

    /**
     * The list, shown ids and positions are dropped and both subscriptions released; meta,
     * emptyResult and the delegate's paging state stay as they are.
     */
    override fun clear() {
        resetState()
        disposables.clearAll()
        offsetMapHolder.clear(CAROUSEL_PRODUCT_LIST_HOLDER_KEY)
    }

    /**
     * Must run before any load, since meta is lateinit. A null filter keeps the handler's current
     * filter; the stored filter is copied into the handler's older model through its JSON.
     */
    fun init(meta: CarouselMeta, filter: StoredFilter?) = lock.write {
        filter?.let { Gson().run { showEventHandler.updateFilter(fromJson(toJson(it), Filter::class.java)) } }
        this.meta = meta
        showEventHandler.updateMeta(meta)

        pageDelegate.reset()
        pageDelegate.clientParams = meta.clientParams
        resetState()
    }

    /**
     * With items present it only republishes them, for subscribers that joined after the last
     * emission; with none it starts loadFirst.
     */
    override fun last() = lock.write {
        if (items.isEmpty()) {
            loadFirst()
        } else {
            publishItems()
        }
    }

    override fun loadFirst() {
        resetState()
        emptyResult.set(false)
        // -1 marks the time as unset until the first page succeeds; doOnSuccess below then stores
        // the arrival time in milliseconds.
        loadingTimeHolder.set(LOADING_TIME_KEY, -1L)

        // Favorite changes are ignored while the list is empty; otherwise the remapper rewrites
        // every item and the result is republished.
        val favoriteUpdateDisposable = favoritesService
            .provide()
            .subscribeOn(workScheduler)
            .filter { items.isNotEmpty() }
            .subscribe {
                lock.write {
                    val remappedItems = favoriteListRemapper.apply(items)
                    items.clear()
                    items.addAll(remappedItems)
                    publishItems()
                }
            }
        disposables.put(FAVORITES_KEY, favoriteUpdateDisposable)

        // The time is taken before mapping, so it marks when the response arrived, not when the
        // items were published.
        load(provider.provide(pageDelegate.firstParams(), meta.id)
            .doOnSuccess { loadingTimeHolder.set(LOADING_TIME_KEY, System.currentTimeMillis()) })
    }

    override fun loadNext() {
        // No second page is requested while one is in flight or after an empty page.
        if (loadingFlag.get() || emptyResult.get()) {
            return
        }
        load(provider.provide(pageDelegate.nextParams(), meta.id))
    }

    /**
     * Returns the same processor on every call; nothing is replayed to new subscribers.
     */
    override fun observe(): Flowable<MutableList<AdapterItem>> = lock.read {
        itemsProcessor
    }

    /**
     * State is kept, so products already shown are dropped from the reloaded page.
     */
    override fun reload() {
        // emptyResult stays as it was, though a non-empty reloaded page clears it in replaceItems.
        load(provider.provide(pageDelegate.reloadParams(), meta.id))
    }

    override fun stopPagination() = emptyResult.get()

    /**
     * The callbacks run on the workScheduler thread, not the caller's, which is why replaceItems
     * and handleError take the write lock themselves.
     */
    private fun load(page: io.reactivex.Single<out List<ProductEntity>>) {
        val disposable = page
            .map { mapToTiles(it) }
            .compose(loadingTransformer)
            .subscribeOn(workScheduler)
            .subscribe(
                ::replaceItems,
                ::handleError
            )
        disposables.put(LOADING_KEY, disposable)
    }

    private fun mapToTiles(newItems: List<ProductEntity>): List<AdapterItem> =
        productMapper
            .apply(newItems)
            .also(this::cacheFavoriteIds)

    companion object {
        private const val LOADING_KEY = "loading_key"
        private const val FAVORITES_KEY = "favoriteUpdateKey"
        private const val CAROUSEL_PRODUCT_LIST_HOLDER_KEY = "carousel_product_list"
        private const val LOADING_TIME_KEY = "loading_time_CAROUSEL_FEED"
    }
}
