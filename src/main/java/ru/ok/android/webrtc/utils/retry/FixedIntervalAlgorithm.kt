/*
 * A backoff that ignores the retry count and the elapsed time, returning the same delay before
 * every retry: 500 ms unless given.
 */
package ru.ok.android.webrtc.utils.retry

/**
 * The minimum possible implementation of [BackoffAlgorithm].
 */
class FixedIntervalAlgorithm(
    private val intervalMs: Long = DEFAULT_INTERVAL_MS
) : BackoffAlgorithm {
    override fun interval(retryCount: Int, elapsedTime: Long): Long {
        return intervalMs
    }

    companion object {
        const val DEFAULT_INTERVAL_MS = 500L
    }
}
