// Stand-in for the maker's SDK step-counter record (com.vk.superapp.api.dto.vkrun.StepCounterInfo): the steps and
// distance of one period (own and manually entered), with its JSON form and the sum of several records.
package com.vk.superapp.api.dto.vkrun

import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class StepCounterInfo(
    val steps: Int,
    val distanceKm: Float,
    val timestamp: Long,
    val manualSteps: Int = 0,
    val manualDistanceKm: Float = 0f,
    /** The period's steps split by source, when the counter keeps them apart (sent to vkRun as details). */
    val detailInfo: List<DetailInfo>? = null,
) {

    data class DetailInfo(
        val steps: Int,
        val distanceKm: Float,
        val isManual: Boolean,
        val sourceId: String?,
    )

    fun toJson(withManualData: Boolean): JSONObject = JSONObject()
        .put("steps", steps)
        .put("distance", (distanceKm * 1000).toInt())
        .put("date", SimpleDateFormat(DATE_FORMAT, Locale.US).format(Date(timestamp)))
        .put("timestamp", timestamp)
        .apply {
            if (withManualData) {
                put("manual_steps", manualSteps)
                put("manual_distance", (manualDistanceKm * 1000).toInt())
            }
        }

    companion object {
        private const val DATE_FORMAT = "yyyy-MM-dd"

        fun parse(json: JSONObject): StepCounterInfo = StepCounterInfo(
            steps = json.optInt("steps"),
            distanceKm = json.optInt("distance") / 1000f,
            timestamp = json.optLong("timestamp").takeIf { it != 0L }
                ?: runCatching { SimpleDateFormat(DATE_FORMAT, Locale.US).parse(json.optString("date"))?.time }.getOrNull()
                ?: 0L,
            manualSteps = json.optInt("manual_steps"),
            manualDistanceKm = json.optInt("manual_distance") / 1000f,
        )

        /** The records as a JSON array, newest last (first when [isReversedOrder]). */
        fun stepsToJson(list: List<StepCounterInfo>, withManualData: Boolean, isReversedOrder: Boolean = false): JSONArray {
            val sorted = list.sortedBy { it.timestamp }.let { if (isReversedOrder) it.asReversed() else it }
            return JSONArray().apply { sorted.forEach { put(it.toJson(withManualData)) } }
        }

        /** One record summing [list]; its time is the earliest of them (0 for an empty list). */
        fun mapListToObject(list: List<StepCounterInfo>): StepCounterInfo = StepCounterInfo(
            steps = list.sumOf { it.steps },
            distanceKm = list.sumOf { it.distanceKm.toDouble() }.toFloat(),
            timestamp = list.minOfOrNull { it.timestamp } ?: 0L,
            manualSteps = list.sumOf { it.manualSteps },
            manualDistanceKm = list.sumOf { it.manualDistanceKm.toDouble() }.toFloat(),
        )
    }
}
