/*
 * Signals per filter key that a background update is allowed. Callers subscribe through
 * getAllowUpdate for one key and get a Unit each time that key is allowed. Allowing checks each
 * key against a fixed set (PRODUCT_LIST_FILTER_KEY is not in it). It emits through a
 * PublishProcessor only while something is subscribed, so a signal sent with no subscribers is
 * dropped and never replayed.
 */
package com.selmetec.youla.filters.data.provider

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class BackgroundUpdateManager {
    private val knownKeys: Set<String> = setOf(
            "HOME_FILTER_KEY",
            "CATEGORY_FILTER_KEY",
            "CATEGORY__SEARCH_FILTER_KEY",
            "HOME_BUNDLES_FILTER_KEY",
            "STORE_FILTER_KEY",
            "STORE_SEARCH_FILTER_KEY"
    )
    private val allowUpdates = PublishProcessor.create<String>()

    fun notifyBackgroundUpdateAllow() {
        notifyBackgroundUpdateAllow(*knownKeys.toTypedArray())
    }

    fun notifyBackgroundUpdateAllow(vararg filterKeys: String) {
        filterKeys.forEach {
            // A key outside the set throws partway through, after the keys before it in the vararg
            // have already been emitted.
            if (!knownKeys.contains(it))
                throw IllegalArgumentException("filterKey is not contained in ${BackgroundUpdateManager::class.java.simpleName} known keys")

            emit(it)
        }
    }

    @Synchronized
    private fun emit(key: String) {
        if (allowUpdates.hasSubscribers())
            allowUpdates.onNext(key)
    }

    @Synchronized
    fun getAllowUpdate(filterKey: String): Flowable<Unit> {
        return allowUpdates.filter { it == filterKey }
                .map {}
    }
}
