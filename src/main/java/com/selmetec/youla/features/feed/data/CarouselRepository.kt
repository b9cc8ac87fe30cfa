/*
 * Keeps a feed's carousels in an in-memory list behind a read-write lock and keeps their products
 * in step with favorite, subscription and viewed-product streams. init subscribes to the three
 * streams on the work scheduler. Each update rewrites carousel product lists under the write lock
 * and calls the stored callback only when its own check finds a relevant change. add, remove,
 * clear and the lookups share the same list and lock, so no reader sees a list halfway through a
 * rewrite.
 */
package com.selmetec.youla.features.feed.data

import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.domain.model.DataChange
import com.selmetec.youla.favorites.api.FavoriteListRemapper
import com.selmetec.youla.favorites.api.FavoriteService
import com.selmetec.youla.presentation.adapters.carousel.CarouselItem
import com.selmetec.youla.presentation.adapters.carousel.CarouselMeta
import com.selmetec.youla.presentation.model.FavInfoModel
import com.selmetec.youla.presentation.model.YProduct
import com.selmetec.youla.presentation.adapters.product.model.FeedProduct
import com.selmetec.youla.presentation.adapters.product.model.ProductItemMeta
import com.selmetec.youla.presentation.model.ProductMeta
import com.selmetec.youla.presentation.model.YParams
import com.selmetec.youla.subscriptions.api.SubscribeInfoModel
import com.selmetec.youla.subscriptions.api.SubscriptionListRemapper
import com.selmetec.youla.subscriptions.api.SubscriptionService
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import com.selmetec.youla.viewedproduct.data.ViewedProductRepository
import io.reactivex.Completable
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import timber.log.Timber

class CarouselRepository(
    private val service: CarouselService,
    private val favoritesService: FavoriteService,
    private val subscriptionService: SubscriptionService,
    private val yExecutors: YExecutors,
    private val favoriteListRemapper: FavoriteListRemapper,
    private val subscriptionListRemapper: SubscriptionListRemapper,
    private val viewedProductRepository: ViewedProductRepository
) {
    private val FAVORITE_KEY = "favorite_key"
    private val SUBSCRIBE_KEY = "subscribe_key"
    private val VIEWED_KEY = "viewed_key"

    /**
     * Subscriptions are kept by key so clearDisposable can drop them all together.
     */
    private val disposables = CompositeDisposablesMap()
    /**
     * Guards carousels; every read and write of the list goes through this lock.
     */
    private val lock = ReentrantReadWriteLock()
    private val carousels = mutableListOf<CarouselItem>()

    /**
     * A no-op default, so an update that arrives before init sets a callback does nothing.
     */
    private var onDataChanged: () -> Unit = {}

    fun clear() {
        lock.write {
            carousels.clear()
        }
    }

    fun clearDisposable() {
        disposables.clearAll()
    }

    fun add(item: CarouselItem) {
        lock.write {
            carousels.add(item)
            // Only items that are FavInfoModel, marked favorite and whose meta is ProductItemMeta
            // give an id; for example, three products with one favorite send a one-element list.
            val products = item.productList.filter { it is FavInfoModel && it.favInfo.isFavorite }.map { it.meta }.filterIsInstance<ProductItemMeta>().map { it.productId }
            favoritesService.saveFavoriteProducts(products)
        }
    }

    fun init(onDataChanged: () -> Unit) {
        disposables.put(
            FAVORITE_KEY,
            favoritesService.provide()
                .subscribeOn(yExecutors.work())
                .subscribe(::updateFavorites, Timber::e)
        )
        disposables.put(
            SUBSCRIBE_KEY,
            subscriptionService.provide()
                .subscribeOn(yExecutors.work())
                .subscribe(::updateSubscriptions)
        )
        disposables.put(
            VIEWED_KEY,
            viewedProductRepository.getProductViewedEvents()
                .subscribeOn(yExecutors.work())
                .subscribe(::markProductViewed)
        )
        // The callback is set after the subscriptions start, so an event handled before this line
        // calls the empty default.
        this.onDataChanged = onDataChanged
    }

    private fun updateFavorites(dataChange: DataChange.Favorites) {
        lock.write {
            var shouldNotify = false
            // Every carousel is remapped, but a notification is needed only if a FavInfoModel
            // item, cast to YProduct, has an id in the changed set.
            carousels.forEachIndexed { index, item ->
                val favMappedProducts = favoriteListRemapper.apply(item.productList)
                carousels[index] = item.copy(
                    productList = favMappedProducts
                )
                shouldNotify = shouldNotify || favMappedProducts.any {
                    (it is FavInfoModel) && dataChange.changedFavoriteIds.contains((it as YProduct).id)
                }
            }
            // The callback runs on the work thread while the write lock is still held.
            if (shouldNotify) {
                onDataChanged()
            }
        }
    }

    private fun updateSubscriptions(users: Map<String, Boolean>) {
        lock.write {
            var shouldNotify = false
            // The remapper gets the new user states first, so apply below uses them.
            subscriptionListRemapper.updateUsers(users)
            carousels.forEachIndexed { index, item ->
                val subscribeMappedProducts = subscriptionListRemapper.apply(item.productList)
                val mappedProducts = item.copy(
                    productList = subscribeMappedProducts
                )
                // Any SubscribeInfoModel item in any carousel triggers a notification, whether or
                // not its user changed.
                shouldNotify = shouldNotify || mappedProducts.productList.any {
                    it is SubscribeInfoModel
                }
                carousels[index] = mappedProducts
            }
            if (shouldNotify) {
                onDataChanged()
            }
        }
    }

    private fun markProductViewed(productId: String) {
        lock.write {
            var shouldNotify = false
            // Only a FeedProduct with the matching id that is not yet viewed is flipped; if it was
            // already viewed, nothing changes and no notification is sent.
            carousels.forEachIndexed { index, carousel ->
                if (carousel.meta.settings?.type != "favorites") {
                    // Viewed marks are not applied to the favorites carousel
                    val updatedProducts = carousel.productList
                        .map { adapterItem ->
                            if (adapterItem is FeedProduct &&
                                adapterItem.id == productId &&
                                adapterItem.isViewed.not()
                            ) {
                                shouldNotify = true
                                adapterItem.copyWithViewed(true)
                            } else {
                                adapterItem
                            }
                        }
                    carousels[index] = carousel.copy(
                        productList = updatedProducts
                    )
                }
            }
            if (shouldNotify) {
                onDataChanged()
            }
        }
    }

    fun remove(meta: CarouselMeta): Completable {
        val params = YParams().putAll(meta.clientParams)
        // The delete request starts as soon as remove is called, whether or not the returned
        // Completable is ever subscribed.
        disposables.put(
            REMOVE_KEY,
            service.deleteCarousel(params).subscribeOn(yExecutors.work()).subscribe()
        )
        return Completable.fromAction {
            lock.write {
                // Only the last carousel with an equal meta is removed; then any carousel holding
                // only empty items is dropped too.
                carousels.lastOrNull { it.carouselMeta == meta }
                    ?.let { carouselItem ->
                        carousels.remove(carouselItem)
                    }
                carousels.removeAll { it.hasOnlyEmptyItems() }
            }
        }.subscribeOn(yExecutors.work())
    }

    /**
     * Returns a 1-based position: a product at index 2 gives 3. If no carousel matches order and
     * position, or the product is absent, it returns NOT_FOUND.
     */
    fun getOffset(order: Int, position: Int, productMeta: ProductMeta): Int {
        lock.read {
            val offset = carousels.find {
                it.carouselMeta.order == order && it.carouselMeta.position == position
            }?.productList?.indexOfFirst { (it.meta as? ProductMeta)?.productId == productMeta.productId}

            return if(offset != null && offset != -1) {
                offset + 1
            } else {
                NOT_FOUND
            }
        }
    }

    /**
     * Returns the first carousel with this id, or null.
     */
    fun getCarousel(id: String): CarouselItem? = lock.read { carousels.find { it.carouselMeta.id == id } }
}
