package com.selmetec.youla.base.utils

import java.util.concurrent.atomic.AtomicInteger

/**
 * Remembers which product and which order are on screen now, and how many product pages are open.
 * Pushes read it from other threads, so every field is safe to read there.
 */
class ActivityWatcher {

    @Volatile
    private var watchProductId: String = ""

    @Volatile
    private var watchOrderId: String = ""

    private val openProductCount = AtomicInteger(0)

    val productPagesCount: Int
        get() = openProductCount.get()

    fun setWatchProductId(productId: String) {
        watchProductId = productId
    }

    fun setWatchOrderId(orderId: String) {
        watchOrderId = orderId
    }

    /**
     * True when the product with this id is the one on screen; an empty id never matches.
     */
    fun watchProductNow(productId: String?): Boolean =
        !productId.isNullOrEmpty() && productId == watchProductId

    fun watchOrderNow(orderId: String?): Boolean =
        !orderId.isNullOrEmpty() && orderId == watchOrderId

    fun incrementOpenProductCount() {
        openProductCount.incrementAndGet()
    }

    /**
     * Never goes below zero, so an unmatched stop cannot skew the count.
     */
    fun decrementOpenProductCount() {
        openProductCount.updateAndGet { if (it > 0) it - 1 else 0 }
    }
}
