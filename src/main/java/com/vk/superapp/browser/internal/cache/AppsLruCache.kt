package com.vk.superapp.browser.internal.cache

import androidx.collection.LruCache
import com.vk.superapp.bridges.pipAppId
import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.browser.internal.cache.contract.AppsCacheChangeListener

/**
 * [LruCache] wrapper for [AppCache] entries that reports removed and replaced entries
 * to an [AppsCacheChangeListener].
 *
 * **Warning!** don't change [LruCache] affiliation!
 */
internal class AppsLruCache(cacheSize: Int, cacheChangeListener: AppsCacheChangeListener) {

    /**
     * **Warning!** don't change [LruCache] affiliation!
     */
    private val cache: LruCache<Long, AppCache> = object : LruCache<Long, AppCache>(cacheSize) {
        // newValue is null for evictions and explicit removals, and non-null when put replaces an
        // existing key.
        override fun entryRemoved(
            evicted: Boolean,
            key: Long,
            oldValue: AppCache,
            newValue: AppCache?
        ) {
            if (newValue == null) {
                cacheChangeListener.onRemove(key, oldValue)
            } else {
                cacheChangeListener.onUpdate(key, oldValue, newValue)
            }
        }
    }

    fun evictAll() = cache.evictAll()

    operator fun get(appId: Long): AppCache? = cache.get(appId)

    /**
     * Looks in a snapshot so that, unlike get, the check does not mark the entry as recently used.
     */
    fun has(appId: Long) = cache.snapshot().keys.contains(appId)

    fun put(appId: Long, entry: AppCache): AppCache? {
        val oldEntry: AppCache? = get(appId)

        // Keep the Picture-in-Picture app from being evicted:
        // if it is the eldest entry, drop the eldest other entry instead
        cache.snapshot().keys.let { keys: MutableSet<Long> ->
            val firstKey = keys.firstOrNull()
            // Snapshot keys run from least to most recently used. Example with size 2 and keys
            // [pip, A]: putting B removes A first, leaving [pip, B] instead of evicting pip.
            firstKey.takeIf { superappUiRouter.pipAppId == firstKey && !keys.contains(appId) }?.let {
                keys.firstOrNull { superappUiRouter.pipAppId != it }?.let { cache.remove(it) }
            }
        }

        cache.put(appId, entry)
        return oldEntry
    }

    fun remove(appId: Long): AppCache? = cache.remove(appId)
}
