/*
 * Gives OkHttp a FirstFeedEventListener only for the first call whose URL contains
 * apiHostsConfig.gwApiUrl and whose body is over 1500 bytes. Every other call gets a listener that
 * tracks nothing. callCounter starts at 1 and becomes 2 once the lazy listener is built, so the
 * check passes only once.
 */
package com.selmetec.youla.performance

import com.selmetec.youla.providers.ApiHostsConfig
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Call
import okhttp3.EventListener

@Singleton
class OkhttpEventListenerFactory @Inject constructor(
    private val apiHostsConfig: ApiHostsConfig,
    private val performanceManager: PerformanceManager
) : EventListener.Factory {

    private val firstCallCount = 1L
    private val callCounter = AtomicLong(firstCallCount)
    private val bodySizeThreshold = 1500
    /**
     * The increment sits inside the initializer, so it happens exactly once, at creation.
     */
    private val feedEventListenerLazy: Lazy<FirstFeedEventListener> =
        lazy {
            callCounter.getAndIncrement()
            FirstFeedEventListener(performanceManager)
        }

    /**
     * Synchronized so that the counter check and the lazy creation that bumps the counter act as
     * one step across threads.
     */
    @Synchronized
    private fun selectListener(): EventListener =
        if (callCounter.get() == firstCallCount) {
            feedEventListener
        } else {
            EmptyEventListener
        }

    override fun create(call: Call): EventListener {
        val request = call.request()
        // A missing body counts as 0. An unknown length, which OkHttp reports as -1, also stays
        // under the threshold.
        val bodySize = request.body?.contentLength() ?: 0L
        return if (request.url.toString().contains(apiHostsConfig.gwApiUrl) && bodySize > bodySizeThreshold) {
            selectListener()
        } else {
            EmptyEventListener
        }
    }

    private val feedEventListener: EventListener by feedEventListenerLazy

    // Listener that tracks nothing
    private object EmptyEventListener : EventListener()
}
