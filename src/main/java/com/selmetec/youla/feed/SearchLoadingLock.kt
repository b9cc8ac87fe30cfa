/*
 * Tracks only whether a load is running and skips a new load just then; the first-page and
 * feed-shown hooks do nothing, so no extra skips occur.
 */
package com.selmetec.youla.feed

import java.util.concurrent.atomic.AtomicBoolean

class SearchLoadingLock : LoadingLock {
    private val isLoading = AtomicBoolean(false)

    override fun setLoading(loading: Boolean) {
        isLoading.set(loading)
    }

    override fun isLoading(): Boolean = isLoading.get()

    override fun shouldSkipLoading(): Boolean = isLoading.get()

    override fun setFirstPageLoaded() {}

    override fun setFirstFeedShown() {}

    override fun resetFirstLoadingSkip() {}

    override fun reset() {
        isLoading.set(false)
    }
}
