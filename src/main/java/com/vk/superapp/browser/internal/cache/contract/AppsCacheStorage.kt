package com.vk.superapp.browser.internal.cache.contract

import com.vk.superapp.browser.internal.cache.AppCache

/**
 * Logic to proccess mini-apps caching.
 */
internal interface AppsCacheStorage {
    /**
     * Adds [AppCache] to cache identified by [appId].
     *
     * @param appId an ID for this entry.
     * @param entry [AppCache] to fill the cache.
     * @return previous value associated with specified appId, or null if there was no mapping for key.
     */
    fun put(appId: Long, entry: AppCache): AppCache?

    /**
     * Gets [AppCache] from cache identified by [appId].
     *
     * @param appId an ID for this entry.
     * @return [AppCache] is returned, otherwise null.
     */
    operator fun get(appId: Long): AppCache?

    /**
     * Checks whether the cache has an [AppCache] identified by [appId].
     *
     * @param appId an ID for this entry.
     * @return true if the entry exists, otherwise false.
     */
    fun has(appId: Long): Boolean

    /**
     * Removes [AppCache] from cache identified by [appId].
     *
     * @param appId of [AppCache] to remove from cache.
     * @return previous value associated with specified appId, or null if there was no mapping for key.
     */
    fun remove(appId: Long): AppCache?

    /**
     * Performs full cache cleaning.
     */
    fun evictAll()
}
