/*
 * Keeps the favorites tab's paged product list in memory and tracks which products the user
 * unfavorited there, so those removals can be sent later in one request. Pages accumulate in a
 * lock-guarded list, and toggling flips a product's flag in place while recording or forgetting
 * its id. Sending removals takes a snapshot of the recorded ids, and updateRemovedProductsLocally
 * separately drops unfavorited products from the list. Lists handed out are copies taken under the
 * lock.
 */
package com.selmetec.youla.favorites.impl.internal.domain

import com.selmetec.youla.domain.model.product.Product
import com.selmetec.youla.favorites.api.FavoriteService
import com.selmetec.youla.favorites.impl.internal.data.FavoritesTabRepository
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject

class FavoritesTabInteractor @Inject constructor(
    private val favoritesTabRepository: FavoritesTabRepository,
    private val favoriteService: FavoriteService
) {
    /**
     * Ids unfavorited on this tab that are not yet confirmed as removed on the server, kept in
     * insertion order.
     */
    private val removedIds: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())
    private val lock = ReentrantLock()
    private val products: MutableList<Product> = ArrayList()

    fun getFavoriteChanges(): Flowable<Boolean> {
        return favoriteService
            .provide()
            .skip(1)
            .map { true }
    }

    fun getFavoriteProducts(page: Int, pageSize: Int): Single<List<Product>> = favoritesTabRepository
        .getFavoriteProducts(page, pageSize)
        .map { result ->
            lock.lock()

            try {
                // Page 0 restarts the list, so a refresh does not duplicate products; other pages
                // append in arrival order.
                if (page == 0) products.clear()

                products.addAll(result)

                products.toList()
            } finally {
                lock.unlock()
            }
        }

    fun onProductFavoriteStatusChanged(productId: String): Single<List<Product>> {
        return Single.fromCallable { toggleProductFavorite(productId) }
    }

    fun sendRemoveProductsRequest(): Completable = Completable.defer {
        // Copies the set under its own monitor, as iterating a synchronized set requires; ids
        // added during the request stay for the next call.
        val sentIds: MutableSet<String> = synchronized(removedIds) { LinkedHashSet(removedIds) }

        favoritesTabRepository
            .sendRemoveProductsRequest(sentIds)
            .doOnComplete { removedIds.removeAll(sentIds) }
    }

    fun updateRemovedProductsLocally(): Maybe<List<Product>> {
        return Maybe.create { emitter ->
            var changedProducts: List<Product>? = null

            lock.lock()

            try {
                // A copy is returned only if something was removed; otherwise the Maybe completes
                // empty.
                if (products.removeAll { !it.isFavorite }) changedProducts = products.toList()
            } finally {
                lock.unlock()
            }

            if (changedProducts != null) {
                emitter.onSuccess(changedProducts!!)
            } else {
                emitter.onComplete()
            }
        }
    }

    private fun toggleProductFavorite(productId: String): List<Product> {
        lock.lock()

        try {
            val productIndex: Int = products.indexOfFirst { it.productId == productId }

            if (productIndex > -1) {
                val product: Product = products[productIndex]

                // This runs before the flag flips: unfavoriting records the id, and re-favoriting
                // it on the tab forgets it, so no removal is sent for it.
                updateRemovedIds(productId, product.isFavorite, removedIds)

                product.isFavorite = !product.isFavorite
            }

            return products.toList()
        } finally {
            lock.unlock()
        }
    }

    private fun updateRemovedIds(
        changedId: String,
        isCurrentFavorite: Boolean,
        removedIds: MutableSet<String>
    ) {
        if (isCurrentFavorite) {
            removedIds.add(changedId)
        } else {
            removedIds.remove(changedId)
        }
    }
}
