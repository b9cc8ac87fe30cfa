package com.vk.backoff

import android.os.SystemClock

/**
 * Retry state of one retried source: asks [algorithm] for the next delay until [maxRetryCount] retries
 * are made or [maxElapsedTimeMs] have passed since the first retry, after which [interval] gives 0.
 */
class Backoff(
    private val algorithm: BackoffAlgorithm,
    private val maxRetryCount: Int = Int.MAX_VALUE,
    private val maxElapsedTimeMs: Long = Long.MAX_VALUE,
) {
    /** Retries granted so far. */
    @Volatile
    var retryCount: Int = 0
        private set

    private var startTimeMs: Long = -1L

    /** The delay before the next retry in milliseconds, or 0 when no retry is left. */
    @Synchronized
    fun interval(): Long {
        val now = SystemClock.elapsedRealtime()
        if (startTimeMs < 0) startTimeMs = now
        val elapsed = now - startTimeMs
        if (retryCount >= maxRetryCount || elapsed >= maxElapsedTimeMs) return 0L
        val interval = algorithm.interval(retryCount, elapsed).coerceAtLeast(1L)
        retryCount++
        return interval
    }
}
