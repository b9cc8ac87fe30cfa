/*
 * Keeps a local cache of favorite products in step with the repository and tracks the ids the user
 * has unfavorited. Page loads fill the cache, and remote updates replace it. Toggles flip flags in
 * place and record pending removals. sendRemoveProductsRequest sends those ids, and
 * updateRemovedProductsLocally drops unfavorited items from the cache. All product list access
 * goes through lock, and emitted lists are copies.
 */
package com.selmetec.youla.favorites.domain

import com.selmetec.youla.favorites.api.FavoritesTabRepository
import com.selmetec.youla.models.Product
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import kotlin.concurrent.withLock

class FavoritesTabInteractor @Inject constructor(private val repository: FavoritesTabRepository) {

    /**
     * Insertion-ordered ids awaiting server removal; iterating it needs synchronizing on the set
     * itself, as the copy in sendRemoveProductsRequest does.
     */
    private val removedProductIds = Collections.synchronizedSet(LinkedHashSet<String>())
    private val products = ArrayList<Product>() // Synchronized via lock
    private val lock = ReentrantLock()

    fun getFavoriteProducts(page: Int, pageSize: Int): Single<List<Product>> =
            repository.getFavoriteProducts(page, pageSize)
                    .map {
                        lock.withLock {
                            // Page 0 restarts the cache so a refresh does not append duplicates;
                            // later pages append.
                            if (page == 0) products.clear()
                            products.addAll(it)
                            products.toList() // Copy
                        }
                    }

    fun sendRemoveProductsRequest(): Completable =
            Completable.defer {
                // The snapshot is taken per subscription, and only the sent ids are cleared on
                // success, so ids toggled meanwhile stay pending.
                val sentIds = synchronized(removedProductIds) { LinkedHashSet(removedProductIds) }
                repository.sendRemoveProductsRequest(sentIds)
                        .doOnComplete { removedProductIds.removeAll(sentIds) }
            }

    /**
     * An upstream error ends the stream quietly instead of failing it, and empty lists are
     * filtered out before they can wipe the cache.
     */
    fun subscribeOnRemoteFavoritesUpdates(): Flowable<List<Product>> =
            repository.subscribeOnRemoteFavoritesUpdates(lock.withLock { products.size })
                    .onErrorReturn(EmptyListOnError)
                    .filter(NonEmptyListFilter)
                    .doOnNext { lock.withLock { products.clear(); products.addAll(it) } }

    fun onProductFavoriteStatusChanged(productId: String): Single<List<Product>> = Single.fromCallable {
        toggleFavorite(productId)
    }

    fun updateRemovedProductsLocally(): Maybe<List<Product>> =
        Maybe.create {
            val listToPublish = lock.withLock {
                val anyRemoved = products.removeAll(NotFavoriteFilter)
                if (anyRemoved) products.toList() else null
            }

            if (listToPublish != null) it.onSuccess(listToPublish) else it.onComplete()
        }

    private fun toggleFavorite(productId: String): List<Product> = lock.withLock {
        // An unknown id leaves the cache unchanged but still returns a copy.
        val productIndex = products.indexOfFirst { it.productId == productId }
        if (productIndex > -1) {
            val product = products[productIndex]
            updateRemovedIds(productId, product.isFavorite, removedProductIds)
            product.isFavorite = !product.isFavorite
        }

        products.toList()
    }

    private fun updateRemovedIds(changedId: String,
                                 isCurrentFavorite: Boolean,
                                 removedIds: MutableSet<String>) {
        // Unfavoriting marks the id for removal; refavoriting before the request is sent cancels
        // it.
        if (isCurrentFavorite) removedIds.add(changedId) else removedIds.remove(changedId)
    }

}
