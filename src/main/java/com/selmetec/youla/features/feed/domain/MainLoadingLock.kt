/*
 * Tracks loading and first-page flags for the main feed behind a single monitor.
 */
package com.selmetec.youla.features.feed.domain

/**
 * All flags start false. Every method is synchronized.
 */
class MainLoadingLock : LoadingLock {

    private var isLoading: Boolean = false
    private var firstPageLoaded: Boolean = false
    private var firstFeedShown: Boolean = false
    private var firstLoadingSkip: Boolean = false

    @Synchronized
    override fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    @Synchronized
    override fun isLoading(): Boolean {
        return isLoading
    }

    @Synchronized
    override fun setFirstPageLoaded() {
        firstPageLoaded = true
    }

    @Synchronized
    override fun setFirstFeedShown() {
        firstFeedShown = true
    }

    @Synchronized
    override fun resetFirstLoadingSkip() {
        firstLoadingSkip = true
    }

    @Synchronized
    override fun reset() {
        isLoading = false
        firstPageLoaded = false
        firstFeedShown = false
        firstLoadingSkip = false
    }

    /**
     * Skips while a load runs, and also while the first page is loaded but not yet shown. Once the
     * feed is shown, it skips exactly one more time unless a skip was already recorded. For
     * example, after reset, setFirstPageLoaded and then setFirstFeedShown, the first call returns
     * true and later calls return false.
     */
    @Synchronized
    override fun shouldSkipLoading(): Boolean {
        if (isLoading) {
            return true
        }

        if (firstPageLoaded && !firstFeedShown) {
            firstLoadingSkip = true
            return true
        }

        if (!isLoading && firstPageLoaded && firstFeedShown && !firstLoadingSkip) {
            firstLoadingSkip = true
            return true
        }

        return false
    }
}
