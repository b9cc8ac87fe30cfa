// Stand-in for the VK API SDK's com.vk.api.sdk.utils.backoff.storage.BackoffMemStore (the maker's own SDK): keeps back-off times in memory.
package com.vk.api.sdk.utils.backoff.storage

import java.util.concurrent.ConcurrentHashMap

/** Back-off end times (ms) by key, in memory only. */
class BackoffMemStore {

    private val until = ConcurrentHashMap<String, Long>()

    fun get(key: String): Long = until[key] ?: 0L

    fun put(key: String, timeMs: Long) {
        until[key] = timeMs
    }

    fun remove(key: String) {
        until.remove(key)
    }
}
