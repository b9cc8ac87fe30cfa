/*
 * Builds a phone confirmation result from a JSON reply: a session id plus an optional profile,
 * which ProfileInfo.parse reads only when the profile object is present.
 */
package com.vk.auth.api.models

import org.json.JSONException
import org.json.JSONObject

data class ConfirmPhoneResponse(
        val sid: String,
        val profile: ProfileInfo?
) {
    companion object {
        @Throws(JSONException::class)
        fun parse(json: JSONObject, sidFallback: String?): ConfirmPhoneResponse {
            // Uses sidFallback when the reply has no sid key.
            val sid = json.optString("sid", sidFallback)
            val profileJson = json.optJSONObject("profile")
            val profile = profileJson?.let { ProfileInfo.parse(it) }
            return ConfirmPhoneResponse(sid, profile)
        }
    }
}
