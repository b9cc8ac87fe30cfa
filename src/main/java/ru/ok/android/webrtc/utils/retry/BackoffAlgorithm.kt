package ru.ok.android.webrtc.utils.retry

import androidx.annotation.IntRange

/**
 * Backoff algorithm used to calculate the interval between attempts.
 *
 * Example usage:
 * ```
 * object CustomBackoffAlgorithm : BackoffAlgorithm {
 *     override fun interval(retryCount: Int, elapsedTime: Long): Long = ...
 * }
 * ```
 */
fun interface BackoffAlgorithm {
    /**
     * @param retryCount The number of retry attempts so far without taking the current attempt into account.
     * E.g. the value equals 0 for the first retry attempt.
     * @param elapsedTime The time in ms already spent from the first failure attempt.
     * @return The interval in ms between attempts.
     */
    @IntRange(from = 0) fun interval(retryCount: Int, elapsedTime: Long): Long
}
