/*
 * Reads an email creation result: status, an optional reason and optional suggested strings.
 */
package com.vk.superapp.api.dto.email

import com.vk.core.extensions.toStringList
import org.json.JSONObject

data class EmailCreationResponse(val status: Boolean, val reason: String?, val suggestions: List<String>?) {
    companion object {
        fun parse(json: JSONObject): EmailCreationResponse {
            val suggestions = json.optJSONArray("suggestions")
            // optString yields an empty string, not null, for a missing reason; suggestions is
            // null only without the array.
            return EmailCreationResponse(json.optBoolean("status"), json.optString("reason"), suggestions?.toStringList())
        }
    }
}
