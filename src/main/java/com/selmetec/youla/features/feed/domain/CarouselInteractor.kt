/*
 * Pages through the products of one carousel and publishes the accumulated adapter list. init
 * stores the carousel meta and resets paging. loadFirst, loadNext and reload each fetch a page on
 * the work scheduler, map the entities to tiles, and pass the result to replaceItems, or to
 * handleError on failure. The item list, the seen product ids and each product's stored position
 * change under a read-write lock, and merges and errors republish a copy of the list. A favorites
 * subscription remaps the current items whenever favorites change.
 */
package com.selmetec.youla.features.feed.domain

import androidx.annotation.WorkerThread
import com.selmetec.youla.base.utils.rx.LoadingTransformer
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.domain.interfaces.YPaginationInteractor
import com.selmetec.youla.favorites.api.FavoriteService
import com.selmetec.youla.features.feed.data.CarouselProductsProvider
import com.selmetec.youla.features.feed.domain.analytics.OffsetMapHolder
import com.selmetec.youla.features.feed.domain.analytics.handler.AdShowCarouselProductHandler
import com.selmetec.youla.features.feed.domain.mapper.ProductTileFromEntityListMapper
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory
import com.selmetec.youla.presentation.adapters.carousel.CarouselMeta
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.adapters.dummy.ErrorItem
import com.selmetec.youla.presentation.model.FavInfoModel
import com.selmetec.youla.presentation.model.YProduct
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.ShowEventHandler
import com.selmetec.youla.presentation.utils.ViewType
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class CarouselInteractor(
    private val provider: CarouselProductsProvider,
    private val pageDelegate: CarouselPaginationDelegate,
    private val mapperMap: Map<MapperKey, Function<*, *>>,
    private val favoritesService: FavoriteService,
    private val workScheduler: Scheduler,
    private val itemFactory: YAdapterItemFactory,
    private val offsetMapHolder: OffsetMapHolder,
    private val showEventHandler: AdShowCarouselProductHandler
) : YPaginationInteractor {

    /**
     * Set by init; every load method reads its id, so init must come first.
     */
    private lateinit var meta: CarouselMeta

    private val disposables = CompositeDisposablesMap()
    /**
     * A PublishProcessor keeps no last value, so a late subscriber sees nothing until the next
     * publish; last() republishes for that case.
     */
    private val itemsProcessor: PublishProcessor<List<AdapterItem>> = PublishProcessor.create()
    private val lock = ReentrantReadWriteLock()

    /**
     * Ids of every product received since the last reset, used to drop repeats from later pages.
     */
    private val shownProductIds = hashSetOf<String>()
    private val items = mutableListOf<AdapterItem>()
    /**
     * Set when a page arrives empty. It stops loadNext and is the value stopPagination reports.
     */
    private val emptyResult = AtomicBoolean(false)

    override fun getAnalyticsScrollHandler(): ShowEventHandler<*> = showEventHandler

    override fun getPageSize(): Int = pageDelegate.getPageSize()

    /**
     * Both mappers are looked up and cast at construction. The product mapper's startIndex is
     * reset to 0 and then set to the list size after each merge.
     */
    val productMapper = mapperMap[MapperKey(-900)] as ProductTileFromEntityListMapper
    val favoriteListRemapper = mapperMap[MapperKey(ViewType.META_FAVORITE_REMAP)] as Function<List<AdapterItem>, List<AdapterItem>>

    /**
     * Shared with loadingTransformer, which is composed into every request; loadNext returns early
     * while it is true.
     */
    private val loadingFlag = AtomicBoolean(false)

    private val loadingTransformer = LoadingTransformer.Single<List<AdapterItem>>(loadingFlag)

    private fun handleError(it: Throwable) =
        lock.write {
            pageDelegate.setError(it)
            addErrorItem(it)
            publishItems()
        }

    private fun isPlaceholder(adapterItem: AdapterItem): Boolean =
        adapterItem is EmptyDummyItem || adapterItem is ErrorItem

    private fun publishItems() = lock.read {
        itemsProcessor.onNext(ArrayList(items))
    }

    private fun removePlaceholder() = lock.write {
        if (!items.isEmpty() && isPlaceholder(items.last())) {
            items.remove(items.last())
        }
    }

    /**
     * If there is no content yet, the error becomes a full empty item; otherwise an error item is
     * appended after the content. Any trailing placeholder is removed first, so placeholders never
     * stack.
     */
    private fun addErrorItem(from: Throwable): Boolean = lock.write {
        removePlaceholder()

        if (items.isEmpty()) {
            val itemFromError = itemFactory.getEmptyItem(from)
            items.add(itemFromError)
        } else {
            items.add(itemFactory.getErrorItem(from))
        }
    }

    /**
     * Each FavInfoModel marked favorite is cast to YProduct for its id, and all the ids go to the
     * favorites service in one call.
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

    private fun resetState() = lock.write {
        items.clear()
        shownProductIds.clear()
        productMapper.startIndex.set(0)
    }

    /**
     * Merges a fetched page: flags an empty page, clears the delegate's error, drops a trailing
     * placeholder and filters out products already shown.
     */
    private fun replaceItems(newItems: List<AdapterItem>) = lock.write {
        emptyResult.set(newItems.isEmpty())
        pageDelegate.setError(null)

        removePlaceholder()

        val filteredItems = newItems.filterNot { adapterItem ->
            adapterItem is YProduct && adapterItem.id in shownProductIds
        }

        // The offset counts the items before the new ones. Example: after 10 products, the new
        // products get positions 11, 12 and so on. If the list ends in a non-product, that item is
        // not counted, so the first new product gets position 10.
        val offset = if (items.isEmpty()) {
            0
        } else if (items.last() !is YProduct) {
            items.size - 1
        } else {
            items.size
        }

        // Only products get a position, and the index counts products only, so non-product items
        // on the page do not shift the numbering.
        filteredItems
            .asSequence()
            .filter { it is YProduct }
            .map { it as YProduct }
            .forEachIndexed { index, product ->
                offsetMapHolder[CAROUSEL_PRODUCT_LIST_HOLDER_KEY, product.id] = index + offset + 1
            }
        items.addAll(filteredItems)

        // Нужно пересчитать startIndex и использовать его дальше для правильной нумерации
        productMapper.startIndex.set(items.size)

        // Получаем ключ объявления по Id и добавляем его в множество
        val result = newItems.asSequence()
            .filter { it is YProduct }
            .map { it as YProduct }
            .map { it.id }
            .toList()
        shownProductIds.addAll(result)

        publishItems()
    }

    /**
     * Drops all state, cancels every stored subscription including the favorites one, and forgets
     * the stored product positions.
     */
    override fun clear() {
        resetState()
        disposables.clearAll()
        offsetMapHolder.clear(CAROUSEL_PRODUCT_LIST_HOLDER_KEY)
    }

    /**
     * A null filter leaves the handler's filter unchanged. Paging is reset and the carousel's
     * client params are installed on the delegate before the items are cleared.
     */
    fun init(meta: CarouselMeta, filter: Filter?) = lock.write {
        filter?.let { showEventHandler.updateFilter(it) }
        this.meta = meta
        showEventHandler.updateMeta(meta)

        pageDelegate.reset()
        pageDelegate.clientParams = meta.clientParams
        resetState()
    }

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

        val favoritesKey = "favoriteUpdateKey"
        // Favorite updates are ignored while the list is empty. Otherwise the whole list is
        // remapped in place under the write lock and republished.
        val favoriteUpdateDisposable = favoritesService
            .provide()
            .subscribeOn(workScheduler)
            .filter { items.isNotEmpty() }
            .subscribe {
                lock.write {
                    items.apply {
                        val remappedItems = favoriteListRemapper.apply(items)
                        this.clear()
                        this.addAll(remappedItems)
                    }
                    publishItems()
                }
            }
        disposables.put(favoritesKey, favoriteUpdateDisposable)

        val firstParams = pageDelegate.firstParams()

        // Fetching, mapping and favorite caching run on the work scheduler; the result is merged
        // by replaceItems or routed to handleError.
        val disposable = provider
            .provide(firstParams, meta.id)
            .map(::mapToTiles)
            .compose(loadingTransformer)
            .subscribeOn(workScheduler)
            .subscribe(
                ::replaceItems,
                ::handleError
            )
        disposables.put(LOADING_KEY, disposable)
    }

    override fun loadNext() {
        if (loadingFlag.get() || emptyResult.get()) {
            return
        }

        val nextPageParams = pageDelegate.nextParams()

        val disposable = provider
            .provide(nextPageParams, meta.id)
            .map(::mapToTiles)
            .compose(loadingTransformer)
            .subscribeOn(workScheduler)
            .subscribe(
                ::replaceItems,
                ::handleError
            )
        disposables.put(LOADING_KEY, disposable)
    }

    override fun observe(): Flowable<List<AdapterItem>> = lock.read {
        itemsProcessor
    }

    /**
     * Unlike loadNext, reload runs even while loading or after an empty page, using the delegate's
     * reload params.
     */
    override fun reload() {
        val reloadParams = pageDelegate.reloadParams()

        val disposable = provider
            .provide(reloadParams, meta.id)
            .map(::mapToTiles)
            .compose(loadingTransformer)
            .subscribeOn(workScheduler)
            .subscribe(
                ::replaceItems,
                ::handleError
            )
        disposables.put(LOADING_KEY, disposable)
    }

    override fun stopPagination() = emptyResult.get()

    /**
     * Maps entities with the product mapper, whose startIndex replaceItems keeps equal to the list
     * size, then caches favorite ids.
     */
    private fun mapToTiles(newItems: List<ProductEntity>) =
        productMapper
            .apply(newItems)
            .also(this::cacheFavoriteIds)

    companion object {
        private const val LOADING_KEY = "loading_key"
        private const val CAROUSEL_PRODUCT_LIST_HOLDER_KEY = "carousel_product_list"
    }
}
