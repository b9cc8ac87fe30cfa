/*
 * Lets screens know when background refreshes are allowed, keyed by filter key. A screen's
 * getAllowUpdate Flowable emits Unit only for its own key. notifyBackgroundUpdateAllow checks each
 * key against a fixed set and pushes it through one shared PublishProcessor. Keys sent while
 * nothing is subscribed are dropped.
 */
package com.selmetec.youla.domain.provider

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class BackgroundUpdateManager {

    private val filterKeySubject = PublishProcessor.create<String>()
    private val filterKeys = setOf(
            HOME_FILTER_KEY,
            CATEGORY_FILTER_KEY,
            CATEGORY_SEARCH_FILTER_KEY,
            HOME_BUNDLES_FILTER_KEY,
            STORE_FILTER_KEY,
            STORE_PRODUCTS_FILTER_KEY,
            STORE_SEARCH_FILTER_KEY,
            STORE_EDIT_PRODUCT_SEARCH_FILTER_KEY)

    @Synchronized
    fun getAllowUpdate(filterKey: String): Flowable<Unit> {
        return filterKeySubject
                .filter { it == filterKey }
                .map { ignoreFilterKey(filterKey) }
    }

    private fun ignoreFilterKey(filterKey: String) = Unit

    @Synchronized
    private fun emitFilterKey(filterKey: String) {
        // Keys sent with no subscribers are discarded, so a screen that subscribes later never
        // receives them.
        if (filterKeySubject.hasSubscribers()) {
            filterKeySubject.onNext(filterKey)
        }
    }

    fun notifyBackgroundUpdateAllow() {
        notifyBackgroundUpdateAllow(*filterKeys.toTypedArray())
    }

    fun notifyBackgroundUpdateAllow(vararg filterKeys: String) {
        filterKeys.forEach {
            // An unknown key throws IllegalArgumentException, and keys earlier in the same call
            // have already been emitted.
            require(this.filterKeys.contains(it)) {
                "filterKey is not contained in ${BackgroundUpdateManager::class.java.simpleName} known keys"
            }

            emitFilterKey(it)
        }
    }


}
