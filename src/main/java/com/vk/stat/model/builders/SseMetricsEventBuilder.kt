/*
 * Builds one SSE metrics dev-null statistics item and sends it. Each sendX or setX method replaces
 * the single stored event and returns this for chaining, so only the last one called before build
 * is sent. Every item uses the SSE_METRICS event name, a null in the second position and a key
 * constant, followed by positional values where ints and nulls alternate. build hands the stored
 * item to DevNullEventBuilder.
 */
package com.vk.stat.model.builders

import com.vk.stat.model.DevNullEventKey
import com.vk.stat.model.builders.base.DevNullEventBuilder
import com.vk.stat.scheme.SchemeStat

/**
 * Used to send sse metrics [DevNullEventKey.SSE_METRICS] events to statistics.
 */
class SseMetricsEventBuilder {

    companion object{
        private const val KEY_PERF_METRICS: String = "sse_pref_key"
        private const val SSE_ERROR_KEY: String ="sse_error_key"
        private const val SSE_FALLBACK_KEY: String ="sse_fallback_key"
        private const val SSE_SEND_ROUND_TRIP_KEY: String ="sse_send_round_trip"
        private const val SSE_CONNECTING_VISIBILITY_KEY: String ="sse_connecting_visibility"

    }
    /**
     * Holds only the most recent item; it stays null until a builder method runs, and build passes
     * whatever it holds.
     */
    private var event: SchemeStat.TypeDevNullItem? = null

    /**
     * Stores rather than sends; the actual send happens in build. The seven percentiles and three
     * counters fill positions after the key, with a null between each value.
     */
    fun sendPerfMetrics(
        percentile1: Int,
        percentile10: Int,
        percentile25: Int,
        percentile50: Int,
        percentile75: Int,
        percentile90: Int,
        percentile99: Int,
        sseReconnectCount: Int,
        lpReconnectCount: Int,
        itemsCount: Int
    ): SseMetricsEventBuilder {

        event = SchemeStat.TypeDevNullItem(
            DevNullEventKey.SSE_METRICS.eventName,
            null,
            KEY_PERF_METRICS,
            percentile1,
            null,
            percentile10,
            null,
            percentile25,
            null,
            percentile50,
            null,
            percentile75,
            null,
            percentile90,
            null,
            percentile99,
            null,
            sseReconnectCount,
            null,
            lpReconnectCount,
            null,
            itemsCount
        )
        return this
    }

    /**
     * sseFailure is encoded as 1 or 0, and cause and message go into the string positions around
     * it.
     */
    fun sendSseErrorEvent(cause: String, sseFailure: Boolean, message: String?): SseMetricsEventBuilder {

        event = SchemeStat.TypeDevNullItem(
            DevNullEventKey.SSE_METRICS.eventName,
            null,
            SSE_ERROR_KEY,
            if (sseFailure) 1 else 0,
            cause,
            null,
            message
        )
        return this
    }

    /**
     * Records the fallback as the constant value 1 with no further data.
     */
    fun sendSseFallbackEvent(): SseMetricsEventBuilder {
        event = SchemeStat.TypeDevNullItem(
            DevNullEventKey.SSE_METRICS.eventName,
            null,
            SSE_FALLBACK_KEY,
            1
        )
        return this
    }

    /**
     * Encodes the flags as 1 or 0; for example, sse = true and firstConnection = false produce 1
     * and 0 after connectingTime.
     */
    fun setConnectingOverLimitInfo(connectingTime: Int, sse: Boolean, firstConnection: Boolean): SseMetricsEventBuilder {
        event =
            SchemeStat.TypeDevNullItem(
                DevNullEventKey.SSE_METRICS.eventName,
                null,
                SSE_CONNECTING_VISIBILITY_KEY,
                connectingTime,
                null,
                if (sse) 1 else 0,
                null,
                if (firstConnection) 1 else 0
            )
        return this
    }

    /**
     * longPoll is encoded as 1 or 0 after rttTime.
     */
    fun setMsgRoundTripInfo(rttTime: Int, longPoll: Boolean): SseMetricsEventBuilder {
        event =
            SchemeStat.TypeDevNullItem(
                DevNullEventKey.SSE_METRICS.eventName,
                null,
                SSE_SEND_ROUND_TRIP_KEY,
                rttTime,
                null,
                if (longPoll) 1 else 0
            )
        return this
    }

    /**
     * Creates a devNull event builder with the current event and sends it.
     */
    fun build() {
        // Creates a fresh DevNullEventBuilder on each call; event is not cleared, so calling build
        // twice sends the same item twice.
        DevNullEventBuilder()
            .event(event)
            .buildAndSend()
    }
}
