// Stand-in for the VK API SDK's com.vk.api.sdk.utils.ExponentialBackoff (the maker's own SDK): a delay that grows by a factor with each error, up to a limit.
package com.vk.api.sdk.utils

class ExponentialBackoff(
    private val minDelayMs: Long,
    private val maxDelayMs: Long,
    private val factor: Float,
) {
    @Volatile
    var errorsCount: Int = 0
        private set

    @Volatile
    var delayMs: Long = minDelayMs
        private set

    /** A wait is due once an error has been seen. */
    fun shouldWait(): Boolean = errorsCount > 0

    fun onError() {
        if (errorsCount > 0) {
            delayMs = minOf((delayMs * factor).toLong(), maxDelayMs)
        }
        errorsCount++
    }
}
