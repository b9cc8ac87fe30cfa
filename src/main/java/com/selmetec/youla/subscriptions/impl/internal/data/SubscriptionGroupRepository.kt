/*
 * Keeps an in-memory map of subscription groups keyed by each group's user id, filled from the API
 * and guarded by a read-write lock, plus an atomic counter. Loading a page and removing an entry
 * both set the counter to the map size, while setSubscriptionsCount and clearCache write it
 * directly. Favorite flags on cached products are updated in place from FavoriteService.
 */
package com.selmetec.youla.subscriptions.impl.internal.data

import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.domain.model.DataChange
import com.selmetec.youla.favorites.api.FavoriteService
import com.selmetec.youla.presentation.model.YParams
import com.selmetec.youla.subscriptions.api.SubscriptionEntity

import io.reactivex.Single

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantReadWriteLock

import javax.inject.Inject

import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Subscription group cache/remote storage.
 */
class SubscriptionGroupRepository @Inject constructor(
    private val subscriptionGroupApi: SubscriptionGroupApi,
    private val executors: YExecutors,
    private val favoritesService: FavoriteService
) {

    private val cacheLock = ReentrantReadWriteLock()
    private val subscriptionsCache = mutableMapOf<String, SubscriptionEntity>()
    private val subscriptionsCounter = AtomicInteger(0)

    /**
     * Returns a shallow copy: later cache changes do not affect it, but the entities inside are
     * shared, so updateFavorites edits show through.
     */
    fun getCache(): Map<String, SubscriptionEntity> = cacheLock.read { subscriptionsCache.toMap() }

    fun getSubscriptionsCount(): Int = subscriptionsCounter.get()

    /**
     * Called outside the lock, so the next load or remove overwrites this value with the cache
     * size.
     */
    fun setSubscriptionsCount(value: Int) {
        subscriptionsCounter.set(value)
    }

    fun clearCache() {
        cacheLock.write {
            subscriptionsCache.clear()
        }
        subscriptionsCounter.set(0)
    }

    fun loadSubscriptions(
        params: YParams,
        isRefresh: Boolean
    ): Single<List<SubscriptionEntity>> {
        // Clearing happens when this method is called, not when the Single is subscribed, so a
        // refresh empties the cache even if the request later fails.
        if (isRefresh) {
            cacheLock.write {
                subscriptionsCache.clear()
                subscriptionsCounter.set(0)
            }
        }

        return subscriptionGroupApi
            .getSubscriptionsGroup(params)
            .subscribeOn(executors.work())
            .doOnSuccess { subscriptionGroups ->
                cacheLock.write {
                    // Pages merge rather than replace: with 3 cached users and a page of 2 where
                    // one repeats, the map holds 4 entries and the counter becomes 4.
                    subscriptionGroups.forEach {
                        subscriptionsCache[it.user.id] = it
                    }
                    subscriptionsCounter.set(subscriptionsCache.size)
                }
            }
    }

    /**
     * Scans every cached product; the early return still releases the lock because read is an
     * inline try/finally.
     */
    fun needToUpdateViewedProducts(productId: String?): Boolean {
        cacheLock.read {
            subscriptionsCache.values.forEach {
                it.products.forEach { productFromCache ->
                    if (productFromCache.id == productId) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun remove(subscriptionId: String) {
        cacheLock.write {
            subscriptionsCache.remove(subscriptionId)
            subscriptionsCounter.set(subscriptionsCache.size)
        }
    }

    fun updateFavorites(favorites: DataChange.Favorites) {
        if (favorites.changedFavoriteIds.isEmpty()) {
            return
        }

        cacheLock.write {
            subscriptionsCache.values.forEach { subscriptions ->
                val changedFavoriteProducts = subscriptions.products
                    .filter { product ->
                        favorites.changedFavoriteIds.contains(product.id)
                    }

                changedFavoriteProducts
                    .forEach { product ->
                        val productId = product.id
                        val isFavourite = favoritesService.contains(productId)

                        // Skips the write only when the flag is false both in the cache and in
                        // FavoriteService; otherwise the cached flag takes the service's current
                        // value.
                        if (product.isFavorite || isFavourite) {
                            // actualize isFavorite field
                            product.isFavorite = isFavourite
                        }
                    }
            }
        }
    }
}
