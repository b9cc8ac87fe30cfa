/*
 * Collects timing for one round of silent-auth queries and reports it as a debug statistics event.
 * startGetSilentInfos must run first to reset the clock, the time list and the total.
 * providerReturnResult records each package's elapsed time, and finishProvidersProcessing fixes
 * the total. sendStatByResults then sends counts and timings, with all state kept in this single
 * object between these calls.
 */
package com.vk.silentauth.client

import android.os.SystemClock
import com.vk.silentauth.client.VkSilentAuthInfoProvider.SilentAuthResult
import com.vk.stat.sak.model.DebugStatsEventKey
import com.vk.stat.sak.model.builders.DebugStatsEventBuilder
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.api.core.SuperappApiCore
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject

internal object VkSilentAuthDebugStats {
    @Volatile
    private var startTimeMs: Long = 0
    @Volatile
    private var totalTimeMs: Long = 0
    /**
     * Each entry is a package name with the milliseconds elapsed since startTimeMs, and
     * copy-on-write lets entries be added while another thread iterates.
     */
    private val providerTimes = CopyOnWriteArrayList<Pair<String, Long>>()

    fun startGetSilentInfos() {
        startTimeMs = SystemClock.elapsedRealtime()
        providerTimes.clear()
        totalTimeMs = 0
    }

    fun providerReturnResult(packageName: String) {
        // Time is relative to the start: a round started at 1000 whose provider returns at 1450
        // records 450.
        providerTimes.add(packageName to (SystemClock.elapsedRealtime() - startTimeMs))
    }

    fun finishProvidersProcessing() {
        totalTimeMs = SystemClock.elapsedRealtime() - startTimeMs
    }

    fun sendStatByResults(resultItems: List<SilentAuthResult>) {
        val providersSize = resultItems.size
        // Sums the info items of every result, so results holding 2 and 3 users give 5.
        val totalUsers = resultItems.sumBy { it.infoItems.size }
        val timesJson = JSONArray().apply {
            providerTimes.forEach { (app, time) ->
                put(JSONObject().put("app", app).put("time", time))
            }
        }
        // providerTimes and totalTimeMs come from earlier calls, so if finishProvidersProcessing
        // was skipped after a reset, the total is sent as 0.
        DebugStatsEventBuilder(
            item = SchemeStatSak.TypeDebugStatsItem(
                event = DebugStatsEventKey.SUPERAPPKIT_SILENT_AUTH.eventName,
                value = JSONObject()
                    .put("services_count", providersSize)
                    .put("received_users_count", totalUsers)
                    .put("device_id", SuperappApiCore.deviceId)
                    .put("sak_version", SuperappApiCore.sakVersion)
                    .put("provider_time_list_ms", timesJson)
                    .put("total_providers_time", totalTimeMs)
                    .toString()
            )
        ).buildAndSend()
    }
}
