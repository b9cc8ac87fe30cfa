// Stand-in for the OK calls WebRTC library (ru.ok.android.webrtc): the retry policy its retry helpers take.
package ru.ok.android.webrtc.utils.retry

/**
 * How often and how long to retry: at most maxRetries times, waiting as algorithm says before each.
 */
class Backoff(
    val algorithm: BackoffAlgorithm = FixedIntervalAlgorithm(),
    val maxRetries: Int = DEFAULT_MAX_RETRIES
) {
    companion object {
        const val DEFAULT_MAX_RETRIES = 3
    }
}
