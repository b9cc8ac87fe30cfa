/*
 * Keeps cached feed products in FeedProductItemsRepository in step with favorite and viewed
 * changes. init subscribes to both event streams on the work scheduler, rewrites the affected
 * cached items and reports their ids through the callback it was given. Both handlers run their
 * read, modify and save steps under one ReentrantLock so work from the two streams does not
 * interleave. clearDisposable disposes both subscriptions.
 */
package com.selmetec.youla.feed.product

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.model.DataChange
import com.selmetec.youla.favorites.api.FavoriteListRemapper
import com.selmetec.youla.favorites.api.FavoriteService
import com.selmetec.youla.feed.product.api.FeedProductItemsInteractor
import com.selmetec.youla.feed.product.api.FeedProductItemsRepository
import com.selmetec.youla.presentation.adapters.product.model.FeedProduct
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import com.selmetec.youla.viewedproduct.data.ViewedProductRepository
import timber.log.Timber
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class FeedProductItemsInteractorImpl(
    private val productItemsRepository: FeedProductItemsRepository,
    private val viewedProductRepository: ViewedProductRepository,
    private val favoriteListRemapper: FavoriteListRemapper,
    private val favoritesService: FavoriteService,
    private val schedulersFactory: SchedulersFactory,
) : FeedProductItemsInteractor {

    private val disposables: CompositeDisposablesMap = CompositeDisposablesMap()
    /**
     * Starts as a no-op, so events handled before init stores the real callback notify nobody.
     */
    private var onDataChanged: (Set<String>) -> Unit = ::ignoreChange

    private val lock = ReentrantLock()

    private fun ignoreChange(@Suppress("UNUSED_PARAMETER") ignored: Set<String>) {
        // no op
    }

    /**
     * Only ids already cached are remapped, and the rest are skipped. Example: changed ids {a, b}
     * with only a cached saves {a to remapped a} in one batch and reports {a}. If none are cached,
     * nothing is saved or reported.
     */
    private fun updateFavorites(data: DataChange.Favorites): Unit = lock.withLock {
        data
            .changedFavoriteIds
            .mapNotNull { productItemsRepository.get(it) }
            .associate { it.id to favoriteListRemapper.apply(it) as FeedProduct }
            .also {
                if(it.isNotEmpty()) {
                    productItemsRepository.save(it)
                    onDataChanged(it.keys)
                }
            }
    }

    /**
     * Skips missing items and items already marked viewed, so a repeated viewed event causes no
     * save and no callback.
     */
    private fun updateViewed(productId: String): Unit = lock.withLock {
        productItemsRepository.get(productId)
            ?.takeIf { !it.isViewed }
            ?.let {
                (it.copyWithViewed(true) as FeedProduct)
                    .also { newItem ->
                        productItemsRepository.save(productId, newItem)
                        onDataChanged(setOf(productId))
                    }
            }
    }

    /**
     * Errors are only logged. Under RxJava an error ends that subscription, so that stream stops
     * updating the cache. The callback is stored after both subscriptions start.
     */
    override fun init(onDataChanged: (Set<String>) -> Unit) {
        disposables.put(
            "DISP_FAVORITE_KEY",
            favoritesService
                .provide()
                .subscribeOn(schedulersFactory.work)
                .subscribe(::updateFavorites, Timber.Forest::e)
        )
        disposables.put(
            "DISP_VIEWED_KEY",
            viewedProductRepository.getProductViewedEvents()
                .subscribeOn(schedulersFactory.work)
                .subscribe(::updateViewed, Timber.Forest::e)
        )
        this.onDataChanged = onDataChanged
    }

    override fun clearDisposable() {
        disposables.clearAll()
    }
}
