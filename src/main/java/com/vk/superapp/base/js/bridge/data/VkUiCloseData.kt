/*
 * Models the ways a VK UI screen can close as a sealed hierarchy; Status also converts from JSON
 * and into an Intent with caller-chosen extra keys.
 */
package com.vk.superapp.base.js.bridge.data

import android.content.Intent
import com.vk.api.sdk.auth.UtilityTokens
import com.vk.auth.api.models.AuthResult
import org.json.JSONObject

public sealed class VkUiCloseData {
    public class Auth(public val authResult: AuthResult) : VkUiCloseData()
    public class Logout(
        public val showLoginPassword: Boolean,
        public val accessToken: String?,
        public val utilityTokens: UtilityTokens,
        public val forceDeactivated: Boolean = false
    ) : VkUiCloseData()
    public class Status(
        public val text: String,
        public val status: String,
        public val payload: String?,
        public val requestId: String
    ) : VkUiCloseData() {

        /**
         * Missing text, status or request_id become empty strings through optString; payload stays
         * null unless it is a JSON object.
         */
        public constructor(jsonData: JSONObject) : this(
            text = jsonData.optString("text"),
            status = jsonData.optString("status"),
            payload = jsonData.optJSONObject("payload")?.toString(),
            requestId = jsonData.optString("request_id")
        )

        /**
         * Status is always put; payload only when non-null, requestId only when not blank, so
         * empty() yields an Intent holding just an empty status.
         */
        public fun packToIntent(statusKey: String, payloadKey: String, requestIdKey: String): Intent =
            Intent()
                .putExtra(statusKey, status)
                .also { intent -> payload?.let { intent.putExtra(payloadKey, it) } }
                .apply { if (requestId.isNotBlank()) putExtra(requestIdKey, requestId) }

        public companion object {
            public fun empty(): Status = Status(JSONObject())
        }
    }
}
