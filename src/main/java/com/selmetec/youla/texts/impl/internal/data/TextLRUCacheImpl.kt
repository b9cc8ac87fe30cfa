/*
 * In-memory TextCache that keeps at most ten group texts and evicts the least recently used one
 * when full.
 */
package com.selmetec.youla.texts.impl.internal.data

import androidx.collection.LruCache

internal class TextLRUCacheImpl : TextCache {

    private val cache: LruCache<String, String> = LruCache(10)

    override fun clear(groupId: String) {
        cache.remove(groupId)
    }

    override fun contains(groupId: String): Boolean = cache[groupId] != null

    /**
     * Callers must check contains first, because a missing entry makes the non-null assertion
     * throw.
     */
    override fun getText(groupId: String): String = cache[groupId]!!

    override fun reset() {
        cache.evictAll()
    }

    /**
     * The expire value is not used here, so an entry stays until it is evicted, cleared or reset.
     */
    override fun setText(groupId: String, text: String, expire: Long) {
        cache.put(groupId, text)
    }
}
