/*
 * Keeps ads in a thread-safe first-in, first-out queue with no size limit; get removes and returns
 * the oldest ad, or null when the queue is empty.
 */
package com.selmetec.youla.adverts.impl.internal.domain.cache

import com.selmetec.youla.adverts.api.domain.INativeAd
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Responsible for [INativeAd]s cache logic.
 * */
internal class WindowLruAdvertSession : AdvertSession {

    private val adQueue = ConcurrentLinkedQueue<INativeAd>()

    private fun logMessage(message: String) {}

    override fun add(nativeAd: INativeAd) {
        adQueue.add(nativeAd)
    }

    override fun get(): INativeAd? = adQueue.poll().also { logMessage("got advert = $it") }

    /**
     * Counting this queue walks every element instead of reading a stored count.
     */
    override fun getSize(): Int = adQueue.size

    override fun reset() = adQueue.clear()
}
