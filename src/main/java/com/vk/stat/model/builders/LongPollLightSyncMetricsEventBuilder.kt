/*
 * Builds dev-null metric events for long poll light sync, labelled either interrupted or
 * succeeded. Both factories fill the same fields: sync time, network type and the current sync
 * timeout, each clamped before conversion to Int.
 */
package com.vk.stat.model.builders

import com.vk.stat.model.DevNullEventKey
import com.vk.stat.model.builders.base.DevNullEventBuilder
import com.vk.stat.scheme.SchemeStat
import java.util.concurrent.TimeUnit

class LongPollLightSyncMetricsEventBuilder : DevNullEventBuilder() {

    companion object {

        /**
         * One day in milliseconds is 86,400,000, below Int.MAX_VALUE, so clamping to it keeps
         * toInt from overflowing; for example, two days of sync time is reported as 86,400,000.
         */
        private val maxSyncTimeout by lazy { TimeUnit.DAYS.toMillis(1L) }

        /**
         * Negative values are not raised by coerceAtMost and pass through unchanged; only the
         * upper bound is applied.
         */
        fun interrupted(timeSpend: Long, networkType: String, currentLiteSyncTimeout: Long): DevNullEventBuilder {
            return LongPollLightSyncMetricsEventBuilder().event(
                SchemeStat.TypeDevNullItem(
                    DevNullEventKey.LONG_POLL_LITE_SYNC_METRICS.eventName,
                    lbl = "light_sync_interrupted",
                    syncTime = timeSpend.coerceAtMost(maxSyncTimeout).toInt(),
                    networkType = networkType,
                    syncTimeout = currentLiteSyncTimeout.coerceAtMost(maxSyncTimeout).toInt()
                )
            )
        }

        fun succeed(syncTime: Long, networkType: String, currentLiteSyncTimeout: Long): DevNullEventBuilder {
            return LongPollLightSyncMetricsEventBuilder().event(
                SchemeStat.TypeDevNullItem(
                    DevNullEventKey.LONG_POLL_LITE_SYNC_METRICS.eventName,
                    lbl = "light_sync_succeed",
                    syncTime = syncTime.coerceAtMost(maxSyncTimeout).toInt(),
                    networkType = networkType,
                    syncTimeout = currentLiteSyncTimeout.coerceAtMost(maxSyncTimeout).toInt()
                )
            )
        }
    }
}
