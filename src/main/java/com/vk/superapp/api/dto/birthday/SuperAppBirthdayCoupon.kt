/*
 * Reads a birthday coupon out of a JSON object, taking each field by its key into a nullable
 * property of the data class; only the image goes through a nested parser.
 */
package com.vk.superapp.api.dto.birthday

import com.vk.core.extensions.getIntOrNull
import com.vk.core.extensions.getStringOrNull
import com.vk.external.miniapp.net.app.WebImage
import org.json.JSONObject

data class SuperAppBirthdayCoupon(
    val id: String?,
    val text: String?,
    val subtitle: String?,
    val webviewUrl: String?,
    val appId: Int?,
    val image: WebImage?
) {
    companion object {
        fun parse(json: JSONObject): SuperAppBirthdayCoupon {
            val id = json.getStringOrNull("id")
            val text = json.getStringOrNull("text")
            val subtitle = json.getStringOrNull("subtitle")
            val webviewUrl = json.getStringOrNull("webview_url")
            val appId = json.getIntOrNull("app_id")
            // optJSONArray gives null when "image" is absent or not an array, so the image is then
            // null and WebImage parsing is skipped.
            val image = json.optJSONArray("image")?.let { WebImage.CREATOR.parse(it) }
            return SuperAppBirthdayCoupon(id, text, subtitle, webviewUrl, appId, image)
        }
    }
}
