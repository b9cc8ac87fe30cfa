/*
 * Parses one birthday entry from JSON, reading each field by key and delegating the image and
 * action to their own parsers.
 */
package com.vk.superapp.api.dto.birthday

import com.vk.core.extensions.getLongOrNull
import com.vk.core.extensions.getStringOrNull
import com.vk.external.miniapp.net.app.WebImage
import com.vk.superapp.api.dto.widgets.actions.WebAction

import org.json.JSONObject

data class SuperAppBirthdayItem(
    val id: String?,
    val text: String?,
    val subtitle: String?,
    val appId: Long?,
    val image: WebImage?,
    val action: WebAction?,
) {

    companion object {
        fun parse(json: JSONObject): SuperAppBirthdayItem {
            val id = json.getStringOrNull("id")
            val text = json.getStringOrNull("text")
            val subtitle = json.getStringOrNull("subtitle")
            val appId = json.getLongOrNull("app_id")
            // The image comes from a JSON array, not an object, and a missing array gives a null
            // image.
            val image = json.optJSONArray("image")?.let(WebImage.CREATOR::parse)
            // optJSONObject yields null when "action" is missing or not an object, and that null
            // goes straight to WebAction.parse.
            val action = WebAction.parse(json.optJSONObject("action"))

            return SuperAppBirthdayItem(id, text, subtitle, appId, image, action)
        }
    }
}
