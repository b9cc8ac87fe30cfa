/*
 * Flags for showing a suggestion on start and on close, parsed from JSON.
 */
package com.vk.superapp.api.dto.app

import com.vk.core.extensions.getLongOrNull
import org.json.JSONException
import org.json.JSONObject

data class AddToMainScreenSuggestion(
    val needToShowOnStart: Boolean,
    val needToShowOnClose: Boolean,
    val showOnCloseAfter: Long
) {
    companion object {
        @Throws(JSONException::class)
        fun parse(json: JSONObject): AddToMainScreenSuggestion {
            val needToShowOnStart = json.optBoolean("need_to_show_on_start", false)
            val showOnCloseAfter = json.getLongOrNull("need_to_show_on_close_time")
            // The close flag is derived from the time value: 30 gives true and 30, an absent value
            // gives false and 0.
            return AddToMainScreenSuggestion(needToShowOnStart, showOnCloseAfter != null, showOnCloseAfter ?: 0)
        }
    }
}
