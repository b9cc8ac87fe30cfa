package com.vk.superapp.browser.internal.cache.contract

import com.vk.superapp.browser.internal.cache.AppCache

/**
 * Hears about per-app cache changes: updates pass the old and new entry, removals pass the dropped
 * one.
 */
internal interface AppsCacheChangeListener {
    /**
     * Method is called when entry updated.
     *
     * @param appId id of app.
     * @param oldEntry old [AppCache].
     * @param newEntry new [AppCache].
     */
    fun onUpdate(appId: Long, oldEntry: AppCache, newEntry: AppCache)

    /**
     * Method is called when entry removed.
     *
     * @param appId id of app.
     * @param removedEntry [AppCache] entry that was removed.
     */
    fun onRemove(appId: Long, removedEntry: AppCache)
}
