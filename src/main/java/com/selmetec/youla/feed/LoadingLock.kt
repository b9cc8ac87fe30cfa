/*
 * Contract for deciding when a feed load may start and tracking its progress.
 */
package com.selmetec.youla.feed

interface LoadingLock {
    fun setLoading(loading: Boolean)
    fun isLoading(): Boolean
    fun shouldSkipLoading(): Boolean
    fun setFirstPageLoaded()
    fun setFirstFeedShown()
    fun resetFirstLoadingSkip()
    fun reset()
}
