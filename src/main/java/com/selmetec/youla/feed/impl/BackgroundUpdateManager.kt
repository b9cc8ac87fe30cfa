/*
 * Signals when background feed updates are allowed for a filter key. Listeners take a per-key
 * Flowable from getAllowUpdate. Each notifyBackgroundUpdateAllow call emits a Unit to the
 * listeners of the matching keys. All keys share one PublishProcessor, so only listeners
 * subscribed at emission time get a signal.
 */
package com.selmetec.youla.feed.impl

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class BackgroundUpdateManager {

    private val knownKeys = setOf(
        "HOME_FILTER_KEY",
        "CATEGORY_FILTER_KEY",
        "CATEGORY__SEARCH_FILTER_KEY",
        "HOME_BUNDLES_FILTER_KEY"
    )

    private val allowUpdates: PublishProcessor<String> = PublishProcessor.create()

    fun notifyBackgroundUpdateAllow() {
        notifyBackgroundUpdateAllow(*knownKeys.toTypedArray())
    }

    /**
     * Stops at the first unknown key, and keys earlier in the array have already been emitted by
     * then.
     */
    fun notifyBackgroundUpdateAllow(vararg filterKeys: String) {
        filterKeys.forEach { filterKey ->
            if (!knownKeys.contains(filterKey)) {
                throw IllegalArgumentException("filterKey is not contained in ${BackgroundUpdateManager::class.java.simpleName} known keys")
            }

            emit(filterKey)
        }
    }

    @Synchronized
    private fun emit(filterKey: String) {
        // Skips onNext when nobody listens, so a signal sent before any subscription is lost
        // rather than buffered.
        if (allowUpdates.hasSubscribers()) {
            allowUpdates.onNext(filterKey)
        }
    }

    @Synchronized
    fun getAllowUpdate(filterKey: String): Flowable<Unit> {
        return allowUpdates
            .filter { it == filterKey }
            .map { }
    }
}
