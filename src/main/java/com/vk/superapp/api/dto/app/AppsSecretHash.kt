/*
 * Holds the hash and timestamp from an apps.getSecretHash reply, plus optional payload and
 * edu_sign strings, built by the companion parser.
 */
package com.vk.superapp.api.dto.app

class AppsSecretHash(
    val hash: String,
    val timestamp: Long,
    val payload: String? = null,
    val eduSign: String? = null,
) {
    companion object {
        /** Reads apps.getSecretHash's whole reply (its "response" object, or the reply itself). */
        fun parse(json: org.json.JSONObject): AppsSecretHash {
            // Falls back to the object itself when there is no "response" key, so a wrapped or
            // unwrapped reply parses the same way.
            val response = json.optJSONObject("response") ?: json
            // A missing hash or timestamp becomes an empty string or 0, while payload and eduSign
            // stay null unless their keys are present.
            return AppsSecretHash(
                hash = response.optString("hash"),
                timestamp = response.optLong("timestamp"),
                payload = response.optString("payload").takeIf { response.has("payload") },
                eduSign = response.optString("edu_sign").takeIf { response.has("edu_sign") },
            )
        }
    }
}
