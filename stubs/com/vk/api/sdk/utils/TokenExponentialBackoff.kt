// Stand-in for the VK API SDK's com.vk.api.sdk.utils.TokenExponentialBackoff (the maker's own SDK): the wait before a call to a URL that the server rate-limited.
package com.vk.api.sdk.utils

import com.vk.api.sdk.utils.backoff.storage.BackoffMemStore

/**
 * Per-key back-off: each error doubles the wait, from [minimalBoundBackoffDelayMs] up to
 * [maximalBoundBackoffDelayMs]; [leftBoundWhenGivenRetryAfter] is the shortest wait kept.
 */
class TokenExponentialBackoff(
    private val store: BackoffMemStore,
    private val minimalBoundBackoffDelayMs: Long,
    private val maximalBoundBackoffDelayMs: Long,
    private val leftBoundWhenGivenRetryAfter: Long
) {
    private val delays = java.util.concurrent.ConcurrentHashMap<String, Long>()

    /** Milliseconds still to wait before calling [key] again; 0 when none. */
    fun waitTimeMs(key: String, nowMs: Long = System.currentTimeMillis()): Long =
        (store.get(key) - nowMs).coerceAtLeast(0L)

    fun onError(key: String, nowMs: Long = System.currentTimeMillis()) {
        val next = delays[key]?.let { (it * 2).coerceAtMost(maximalBoundBackoffDelayMs) } ?: minimalBoundBackoffDelayMs
        delays[key] = next
        store.put(key, nowMs + next.coerceAtLeast(leftBoundWhenGivenRetryAfter))
    }

    fun reset(key: String) {
        delays.remove(key)
        store.remove(key)
    }
}
