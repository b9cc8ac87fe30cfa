/*
 * Uploads a batch of step counter entries with their source and the device's local time, then
 * parses the server's reply as a list of StepCounterInfo. The request is marked persistent in
 * init. Entries are serialized in reversed order, and whether manual data is included is left to
 * stepsToJson through canSendManualData.
 */
package com.vk.superapp.api.internal.requests.vkrun

import com.vk.superapp.api.dto.vkrun.StepCounterInfo
import com.vk.superapp.api.internal.WebApiRequest
import com.vk.superapp.core.utils.TimeUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

internal class VkRunImport(infos: List<StepCounterInfo>, source: String, canSendManualData: Boolean) : WebApiRequest<List<StepCounterInfo>>(
    method = "vkRun.import"
) {
    init {
        persistent = true
        val timeZoneOffset = TimeUtils.getTimeZoneOffsetFormatted()
        val now = Date(System.currentTimeMillis())
        // SimpleDateFormat is not thread-safe, so the shared formatter is locked while formatting.
        val localTime = synchronized(localTimeFormat) { localTimeFormat.format(now) }
        param("steps_list", StepCounterInfo.stepsToJson(infos, canSendManualData, isReversedOrder = true).toString())
        param("source", source)
        // Sent as the local wall-clock time directly followed by the zone offset text from
        // TimeUtils.
        param("local_time", localTime + timeZoneOffset)
    }

    override fun parse(responseJson: JSONObject): List<StepCounterInfo> {
        val jsonArray = responseJson.getJSONArray("response")
        val parsedList = ArrayList<StepCounterInfo>(jsonArray.length())
        for (i in 0 until jsonArray.length()) {
            // Entries that are not JSON objects are skipped instead of failing the whole parse.
            jsonArray.optJSONObject(i)?.also { json ->
                parsedList.add(StepCounterInfo.parse(json))
            }
        }
        return parsedList
    }

    companion object {
        /**
         * Locale.US keeps the digits and separators the same on every device locale.
         */
        private val localTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    }
}
