/*
 * Contract for deciding whether a feed page load should be skipped.
 */
package com.selmetec.youla.features.feed.domain

interface LoadingLock {
    fun setLoading(isLoading: Boolean)

    fun isLoading(): Boolean

    fun setFirstPageLoaded()

    fun setFirstFeedShown()

    fun resetFirstLoadingSkip()

    fun reset()

    fun shouldSkipLoading(): Boolean
}
