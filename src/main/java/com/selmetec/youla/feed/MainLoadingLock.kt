/*
 * Decides whether a feed load may start: it rejects loads while one runs and swallows requests
 * around the first display of the feed. Every method is synchronized, so each check-and-set in
 * shouldSkipLoading runs atomically.
 */
package com.selmetec.youla.feed

class MainLoadingLock: LoadingLock {
    private var isLoading = false
    private var loaded = false
    private var firstFeedShown = false
    private var firstLoadingAfterFeedShownSkippedOnce = false

    @Synchronized
    override fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    @Synchronized
    override fun isLoading(): Boolean = isLoading

    @Synchronized
    override fun shouldSkipLoading(): Boolean {
        if (isLoading) {
            return true
        }
        // While the first page is loaded but the feed is not shown yet, every request is skipped;
        // setting the flag means no extra skip follows once the feed is shown.
        if (loaded && !firstFeedShown) {
            firstLoadingAfterFeedShownSkippedOnce = true
            return true
        }

        // Loaded and shown with the flag unset: skips exactly one request, e.g. the first call
        // after feedShown is dropped and the second passes.
        if (!isLoading && loaded && firstFeedShown && !firstLoadingAfterFeedShownSkippedOnce) {
            firstLoadingAfterFeedShownSkippedOnce = true
            return true
        }
        return false
    }

    @Synchronized
    override fun setFirstPageLoaded() {
        loaded = true
    }

    @Synchronized
    override fun setFirstFeedShown() {
        firstFeedShown = true
    }

    @Synchronized
    override fun resetFirstLoadingSkip() {
        // Sets the flag, so the pending one-time skip counts as used rather than restored.
        firstLoadingAfterFeedShownSkippedOnce = true
    }

    //need to call this method when we want to make sure that
    //first time check will be passed correctly
    @Synchronized
    override fun reset() {
        // Returns all four flags to their start values, so the first-page skip cycle begins again.
        isLoading = false
        loaded = false
        firstFeedShown = false
        firstLoadingAfterFeedShownSkippedOnce = false
    }

}
