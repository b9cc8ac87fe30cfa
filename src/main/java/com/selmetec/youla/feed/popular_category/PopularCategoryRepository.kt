/*
 * Keeps the latest popular-categories block in an AtomicReference, so every thread reads and
 * replaces one shared value atomically. put and clear return the previous value. remove swaps in a
 * copy without one category id.
 */
package com.selmetec.youla.feed.popular_category

import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class PopularCategoryRepository @Inject constructor() {

    private val current: AtomicReference<FeedPopularCategoryCarouselModel?> =
            AtomicReference(null)

    fun get(): FeedPopularCategoryCarouselModel? = current.get()

    fun put(value: FeedPopularCategoryCarouselModel): FeedPopularCategoryCarouselModel? {
        return current.getAndSet(value)
    }

    fun remove(categoryId: Int) {
           // If nothing is stored, the value stays null.
           current.updateAndGet {
                    it?.withoutItem(categoryId)
                }
    }

    fun clear(): FeedPopularCategoryCarouselModel? {
        return current.getAndSet(null)
    }

    private fun FeedPopularCategoryCarouselModel.withoutItem(categoryId: Int) =
            copy(
                    items = items - categoryId
            )
}
