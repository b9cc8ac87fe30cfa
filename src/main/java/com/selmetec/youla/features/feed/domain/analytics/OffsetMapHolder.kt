/*
 * Singleton store of integer offsets per product id, grouped under an outer key. The outer and
 * inner maps are concurrent hash maps, and an outer key's inner map is created by the first set
 * for it.
 */
package com.selmetec.youla.features.feed.domain.analytics

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OffsetMapHolder @Inject constructor() {
    private val offsetMaps = ConcurrentHashMap<String, ConcurrentHashMap<String, Int>>()

    @Synchronized
    fun clear(offsetKey: String) = offsetMaps[offsetKey]?.clear()

    fun containsKey(
        offsetKey: String,
        productId: String
    ): Boolean = offsetMaps[offsetKey]?.containsKey(productId) ?: false

    /**
     * Returns 1, not null, when the key or product is absent.
     */
    fun get(offsetKey: String, productId: String): Int = offsetMaps[offsetKey]?.get(productId) ?: 1

    fun remove(offsetKey: String, productId: String) {
        offsetMaps[offsetKey]?.remove(productId)
    }

    operator fun set(offsetKey: String, productId: String, offset: Int) {
        offsetMaps.putIfAbsent(offsetKey, ConcurrentHashMap<String, Int>().also {
            it[productId] = offset
        })?.put(productId, offset) // Reuse the map if it exists, otherwise use the added map.

    }
}
