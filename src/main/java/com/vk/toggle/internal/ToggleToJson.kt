/*
 * Converts toggles to and from JSON objects holding an enabled flag and a string value.
 */
package com.vk.toggle.internal

import com.vk.log.L
import com.vk.toggle.FeatureManager
import org.json.JSONObject

internal object ToggleToJson {

    const val ENABLED = "enabled"
    const val VALUE = "value"
    const val DEFAULT_VALUE: Boolean = false

    fun fromJsonString(key: String, json: String): FeatureManager.Toggle {
        try {
            val jobj = JSONObject(json)
            // Missing fields default to disabled and an empty value.
            return FeatureManager.Toggle(
                key = key,
                enable = jobj.optBoolean(ENABLED, DEFAULT_VALUE),
                value = jobj.optString(VALUE, "") ?: ""
            )
        } catch (e: Throwable) {
            L.e {
                "can't convert toggle: $key, $json"
            }
            // Any parse failure logs and falls back to a toggle built from the key alone.
            return FeatureManager.Toggle(key)
        }
    }

    /**
     * True only if the string parses as a JSON object.
     */
    fun isValidJson(json: String): Boolean = runCatching {
        JSONObject(json)
    }.isSuccess

    fun toJsonObject(toggle: FeatureManager.Toggle): JSONObject = JSONObject().also {
        it.put(ENABLED, toggle.enable)
        it.put(VALUE, toggle.value)
    }
}
