/*
 * Keeps up to ten resources by integer id, dropping the least recently used.
 */
package com.vk.utils.vectordrawable.internal

import android.util.LruCache

internal class ResourceCache<T : Any> {
    private val cache = LruCache<Int, T>(10)
    operator fun get(id: Int): T? = cache[id]
    operator fun set(id: Int, resource: T) {
        cache.put(id, resource)
    }
}
