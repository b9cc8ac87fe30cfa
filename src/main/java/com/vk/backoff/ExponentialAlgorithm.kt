package com.vk.backoff

import kotlin.math.pow
import kotlin.random.Random

/**
 * A delay that starts at [minIntervalMs] and grows by [factor] with each retry up to [maxIntervalMs],
 * spread by up to [jitter] (a share of the delay) either way.
 */
class ExponentialAlgorithm(
    private val minIntervalMs: Long,
    private val maxIntervalMs: Long,
    private val factor: Float,
    private val jitter: Float,
) : BackoffAlgorithm {

    override fun interval(retryCount: Int, elapsedTime: Long): Long {
        val base = (minIntervalMs * factor.toDouble().pow(retryCount)).coerceAtMost(maxIntervalMs.toDouble())
        val spread = base * jitter
        val value = base + if (spread > 0) Random.nextDouble(-spread, spread) else 0.0
        return value.toLong().coerceIn(0L, maxIntervalMs)
    }
}
