/*
 * Reports a day's step total and distance, optionally with manual counts and details, and parses
 * the steps and distance the server returns. Distances travel as whole metres: kilometres are
 * multiplied by 1000 and truncated on send, so 1.2345 km goes out as 1234, and divided by 1000 on
 * parse. The nested response type can be written to and read from a Serializer, so CREATOR must
 * read the fields in the order serializeTo writes them.
 */
package com.vk.superapp.api.internal.requests.vkrun

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.internal.WebApiRequest
import com.vk.superapp.core.utils.TimeUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

internal class VkRunSetSteps(steps: Int, distanceKm: Float, manualSteps: Int, manualDistanceKm: Float, source: String, canSendManualData: Boolean, details: String?) :
    WebApiRequest<VkRunSetSteps.VkRunStepsResponse>(method = "vkRun.setSteps") {
    init {

        // One timestamp feeds both date and local_time, so the two values cannot fall on opposite
        // sides of midnight.
        val now = Date()
        val date = synchronized(dateFormat) { dateFormat.format(now) }
        param("steps", steps)
        param("distance", (distanceKm * 1000).toInt())
        param("date", date)
        param("source", source)
        param("local_time", synchronized(dateTimeFormat) { dateTimeFormat.format(now) } + TimeUtils.getTimeZoneOffsetFormatted())

        // The manual fields are sent only when allowed; otherwise manualSteps and manualDistanceKm
        // are ignored.
        if (canSendManualData) {
            param("manual_steps", manualSteps)
            param("manual_distance", (manualDistanceKm * 1000).toInt())
        }

        details?.also {
            param("details", it)
        }
    }

    override fun parse(responseJson: JSONObject): VkRunStepsResponse = VkRunStepsResponse.parse(responseJson.getJSONObject("response"))

    data class VkRunStepsResponse(val steps: Int, val distanceKm: Float) : Serializer.StreamParcelableAdapter() {
        override fun serializeTo(s: Serializer) {
            s.writeInt(steps)
            s.writeFloat(distanceKm)
        }

        companion object {
            /**
             * Missing fields default to zero; a distance of 2500 parses as 2.5 km.
             */
            fun parse(json: JSONObject) = VkRunStepsResponse(
                steps = json.optInt("steps", 0),
                distanceKm = json.optInt("distance", 0) / 1000.0f
            )

            @JvmField
            val CREATOR: Serializer.Creator<VkRunStepsResponse> = object : Serializer.Creator<VkRunStepsResponse> {
                override fun createFromSerializer(s: Serializer) = VkRunStepsResponse(s.readInt(), s.readFloat())
                override fun newArray(size: Int): Array<VkRunStepsResponse?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * These formatters are shared by all instances and are used only inside synchronized
         * blocks, because SimpleDateFormat is not thread-safe.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    }
}
