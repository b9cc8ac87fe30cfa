/*
 * Stores integer offsets per product, grouped under an offset key in nested concurrent maps; get
 * falls back to 1 for an unknown pair, and clear empties one group but keeps its key.
 */
package com.selmetec.youla.analitycs.holder

import java.util.concurrent.ConcurrentHashMap

class OffsetMapHolder {
    private val offsetIdMap = ConcurrentHashMap<String, ConcurrentHashMap<String, Int>>()

    fun get(offsetKey: String, productId: String) =
            offsetIdMap[offsetKey]?.get(productId) ?: 1

    fun set(offsetKey: String, productId: String, offset: Int) {
        // putIfAbsent returns null after inserting a new inner map that already holds the offset;
        // otherwise it returns the existing inner map, which then gets the put.
        offsetIdMap.putIfAbsent(offsetKey, ConcurrentHashMap<String, Int>().apply { put(productId, offset) })
                ?.put(productId, offset)
    }

    @Synchronized()
    fun clear(offsetKey: String) = offsetIdMap[offsetKey]?.clear()

    /** Whether an offset is stored for the product under offsetKey. */
    fun containsKey(offsetKey: String, productId: String): Boolean =
            offsetIdMap[offsetKey]?.containsKey(productId) ?: false
}
