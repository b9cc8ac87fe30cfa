/*
 * Parses one feature toggle from JSON: name is required, so getString throws JSONException when it
 * is absent, while enabled falls back to false.
 */
package com.vk.superapp.api.dto.account

import com.vk.core.extensions.getOptStringOrNull
import org.json.JSONObject

data class AccountAnonymousFeature(
    val name: String,
    val enabled: Boolean,
    val value: String?
) {

    companion object {

        fun parse(j: JSONObject) = AccountAnonymousFeature(
            name = j.getString("name"),
            enabled = j.optBoolean("enabled", false),
            value = j.getOptStringOrNull("value")
        )
    }
}
