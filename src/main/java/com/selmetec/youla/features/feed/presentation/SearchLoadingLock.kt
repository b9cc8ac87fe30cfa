/*
 * A LoadingLock whose only state is one atomic loading flag. isLoading and shouldSkipLoading both
 * report it, setLoading and reset write it, and the first-load and first-feed hooks do nothing.
 */
package com.selmetec.youla.features.feed.presentation

import com.selmetec.youla.features.feed.domain.LoadingLock
import java.util.concurrent.atomic.AtomicBoolean

class SearchLoadingLock : LoadingLock {

    private val loadingFlag = AtomicBoolean(false)

    override fun resetFirstLoadingSkip() = Unit

    override fun isLoading(): Boolean = loadingFlag.get()

    override fun shouldSkipLoading(): Boolean = loadingFlag.get()

    override fun setLoading(isLoading: Boolean) {
        loadingFlag.set(isLoading)
    }

    override fun reset() {
        loadingFlag.set(false)
    }

    override fun setFirstFeedShown() = Unit
    override fun setFirstPageLoaded() = Unit
}
