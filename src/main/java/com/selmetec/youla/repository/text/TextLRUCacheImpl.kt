/*
 * Keeps group texts in memory in an LruCache and ignores expiry.
 */
package com.selmetec.youla.repository.text

import androidx.collection.LruCache

class TextLRUCacheImpl : TextCache {

    /**
     * Each entry counts as size one, so at most ten groups are held and the least recently used
     * one is evicted.
     */
    private val cache: LruCache<String, String> = LruCache(10)

    override fun contains(groupId: String): Boolean {
        return cache[groupId] != null
    }

    override fun getText(groupId: String): String {
        return cache[groupId]!!
    }

    override fun setText(groupId: String, text: String, expire: Long) {
        cache.put(groupId, text)
    }

    override fun clear(groupId: String) {
        cache.remove(groupId)
    }
}
