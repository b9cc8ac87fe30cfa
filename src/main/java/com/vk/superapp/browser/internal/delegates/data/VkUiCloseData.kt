/*
 * Models the outcomes a VK UI close can carry: an auth result, a status parsed from JSON, or a
 * logout flag. Status can also pack itself into an Intent.
 */
package com.vk.superapp.browser.internal.delegates.data

import android.content.Intent
import com.vk.auth.api.models.AuthResult
import org.json.JSONObject

internal sealed class VkUiCloseData {
    class Auth(val authResult: AuthResult) : VkUiCloseData()
    class Status internal constructor(jsonData: JSONObject) : VkUiCloseData() {

        companion object {

            fun empty(): Status {
                val jsonData = JSONObject()
                return Status(jsonData)
            }
        }

        /**
         * optString gives an empty string for missing keys, so text, status and requestId are
         * never null. payload stays null when "payload" is absent or is not an object, and then
         * packToIntent leaves that extra out.
         */
        val text = jsonData.optString("text")
        val status = jsonData.optString("status")
        val payload = jsonData.optJSONObject("payload")?.toString()
        val requestId = jsonData.optString("request_id")

        fun packToIntent(
            statusKey: String,
            payloadKey: String,
            requestIdKey: String
        ): Intent = Intent().apply {
            putExtra(statusKey, status)
            payload?.let { putExtra(payloadKey, it) }
            if (requestId.isNotBlank()) {
                putExtra(requestIdKey, requestId)
            }
        }
    }

    class Logout(val showLoginPassword: Boolean) : VkUiCloseData()
}
