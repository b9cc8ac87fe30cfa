/*
 * Records per-request timing and context for API calls and reports a loading benchmark event when
 * a tracked call fails with a parse or timeout error. onApiCallStart moves the payload producer
 * for a request id out of the shared provider map and snapshots network info, screen and server
 * time into an ApiCallState. OkHttp's callStart then bumps that state's attempt counter each time
 * the request with the same stat id starts. Success simply drops the state. Failure drops it too
 * and may build and send the event.
 */
package com.vk.stat.listeners

import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.api.sdk.listeners.ApiCallListener
import com.vk.core.extensions.getRequestStatId
import com.vk.stat.api.LoadingApiPayloadProducer
import com.vk.stat.model.builders.BenchmarkEventBuilder
import com.vk.stat.scheme.MobileOfficialAppsCoreDeviceStat
import com.vk.stat.scheme.SchemeStat
import java.net.SocketTimeoutException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Call
import okhttp3.EventListener

class LoadingApiStatListener(
    private val loadingApiStatProvider: HashMap<Long, LoadingApiPayloadProducer>,
    private val networkInfoProvider: () -> MobileOfficialAppsCoreDeviceStat.NetworkInfo,
    private val eventScreenProvider: () -> SchemeStat.EventScreen,
    private val serverTimeProvider: () -> Long
) : EventListener(), ApiCallListener {

    /**
     * Keyed by request id and safe for concurrent access; an entry exists only between
     * onApiCallStart and its success or failure callback.
     */
    private val activeCalls = ConcurrentHashMap<Long, ApiCallState>()

    override fun callStart(call: Call) {
        // Attempts are counted only when the request carries a stat id and onApiCallStart already
        // created state for it; otherwise the start is ignored, so registration must come first
        // for the first attempt to count.
        call.request().getRequestStatId()?.toLong()?.let {
            activeCalls[it]?.incrementRetryCount()
        }
    }

    override fun onApiCallStart(reqId: Long, url: String) {
        // Removing the producer means each registered producer is used by one call at most; ids
        // without a producer are never tracked.
        loadingApiStatProvider.remove(reqId)?.let {
            activeCalls[reqId] = ApiCallState(url, it, networkInfoProvider(), eventScreenProvider(), serverTimeProvider())
        }
    }

    override fun onApiCallSuccess(reqId: Long) {
        activeCalls.remove(reqId)
    }

    override fun onApiCallFailed(reqId: Long, throwable: Throwable) {
        // The timestamp is taken from the same server time source as startTime, so both event
        // timestamps are comparable.
        activeCalls.remove(reqId)?.let { apiState ->
            apiState.failedTime = serverTimeProvider()
            val errorType = when (throwable) {
                is VKApiExecutionException -> {
                    // Only API execution error code -3 is reported, as PARSE; any other code
                    // yields no event.
                    when (throwable.code) {
                        -3 -> SchemeStat.TypeAppLoadingApi.ErrorType.PARSE
                        else -> null
                    }
                }
                is SocketTimeoutException -> SchemeStat.TypeAppLoadingApi.ErrorType.TIMEOUT
                else -> null
            }
            // A null error type, meaning other exceptions, drops the state without sending
            // anything.
            errorType?.let {
                BenchmarkEventBuilder()
                    .data(
                        SchemeStat.TypeAppLoadingApi.create(
                            networkInfo = apiState.networkInfo,
                            requestUrl = apiState.url,
                            errorType = errorType,
                            startTimestamp = apiState.startTime.toString(),
                            endTimestamp = apiState.failedTime.toString(),
                            retryCount = apiState.retryCount,
                            whereFrom = apiState.eventScreen,
                            errorText = throwable.message,
                            payload = apiState.producer.generatePayload()
                        )
                    )
                    .buildAndSend()
            }
        }
    }

    private class ApiCallState(
        val url: String,
        val producer: LoadingApiPayloadProducer,
        val networkInfo: MobileOfficialAppsCoreDeviceStat.NetworkInfo,
        val eventScreen: SchemeStat.EventScreen,
        val startTime: Long
    ) {
        /**
         * Incremented on every start including the first, so one start gives retryCount 0 and
         * three starts give 2; with no start at all it reports -1.
         */
        private val retryCounter = AtomicInteger(0)

        // первый запуск запроса не считается повтором
        val retryCount: Int
            get() = retryCounter.get() - 1

        var failedTime: Long? = null

        fun incrementRetryCount() {
            retryCounter.incrementAndGet()
        }
    }
}
