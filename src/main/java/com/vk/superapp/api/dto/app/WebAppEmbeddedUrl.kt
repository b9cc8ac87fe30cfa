package com.vk.superapp.api.dto.app

import org.json.JSONObject

/**
 * originalUrl defaults to viewUrl when omitted; it is null only when null is passed explicitly.
 */
data class WebAppEmbeddedUrl(
    val viewUrl: String,
    val originalUrl: String? = viewUrl
) {
    companion object {
        /** Reads apps.getEmbeddedUrl's answer (view_url, original_url); a missing original URL stays null. */
        fun parse(json: JSONObject): WebAppEmbeddedUrl = WebAppEmbeddedUrl(
            viewUrl = json.getString("view_url"),
            originalUrl = json.optString("original_url").takeIf { json.has("original_url") }
        )
    }
}
