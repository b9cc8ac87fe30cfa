/*
 * Keeps one search id per caller key in a thread-safe singleton map. A missing key reads as null,
 * and set overwrites.
 */
package com.selmetec.youla.analytics

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchIdHolder @Inject constructor() {
    private val searchIds = ConcurrentHashMap<String, String>()

    operator fun get(key: String) = searchIds[key]

    fun set(key: String, searchId: String) {
        searchIds[key] = searchId
    }

    fun remove(key: String) = searchIds.remove(key)

    fun clear() = searchIds.clear()
}
