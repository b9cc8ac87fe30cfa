/*
 * Gives OkHttp an event listener per call and attaches a FirstFeedEventListener to only one call.
 * That call is the first request whose URL contains the configured gwApiUrl and whose body is over
 * 1500 bytes. Every other call gets a listener that does nothing.
 */
package com.selmetec.youla.base.performance

import com.selmetec.youla.network.ApiHostsConfig
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Request

@Singleton
class PerformanceOkhttpEventListenerFactory @Inject constructor(
    private val apiHostsConfig: ApiHostsConfig,
    private val performanceManager: PerformanceManager
) : EventListener.Factory {

    private val bodySizeThreshold = 1500

    private val firstFeedLimit = 1L
    /**
     * Starts equal to firstFeedLimit, and creating the lazy listener raises it to 2. So
     * selectListener returns the real listener on the first matching call and NoOpEventListener on
     * every later one.
     */
    private val listenerCount = AtomicLong(1L)
    private val firstFeedListener: Lazy<FirstFeedEventListener> = lazy(::createFirstFeedListener)

    // Слушатель отдаётся только для первого подходящего вызова, дальше возвращается пустышка
    @Synchronized
    private fun selectListener(): EventListener =
        if (listenerCount.get() == firstFeedLimit) getFirstFeedListener()
        else NoOpEventListener

    private fun getFirstFeedListener(): EventListener =
        firstFeedListener.value

    private fun createFirstFeedListener(): FirstFeedEventListener {
        listenerCount.getAndIncrement()
        return FirstFeedEventListener(performanceManager)
    }

    override fun create(call: Call): EventListener {
        val request: Request = call.request()
        // A missing body counts as 0, and OkHttp reports an unknown length as -1, so both stay
        // under the threshold; a 2000-byte body passes.
        val contentLength = (request.body?.contentLength() ?: 0L)
        return when {
            request.url.toString().contains(apiHostsConfig.gwApiUrl) && contentLength > bodySizeThreshold -> {
                selectListener()
            }
            else -> NoOpEventListener
        }
    }

    private object NoOpEventListener : EventListener()

}
