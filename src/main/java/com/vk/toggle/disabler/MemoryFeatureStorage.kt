/*
 * Keeps a toggle set in memory as JSON objects keyed by toggle key, together with its version, and
 * converts to and from Toggle lists through ToggleToJson.
 */
package com.vk.toggle.disabler

import com.vk.toggle.FeatureManager.Toggle
import com.vk.toggle.internal.ToggleToJson
import org.json.JSONObject

/**
 * Данный класс позволяет хранить в оперативной памяти набор фичей и версию.
 */
class MemoryFeatureStorage(
    val version: Int,
    val features: HashMap<String, JSONObject>
) {

    companion object {
        fun from(
            version: Int,
            toggles: List<Toggle>
        ): MemoryFeatureStorage {
            return HashMap<String, JSONObject>()
                .apply {
                    // A later toggle with the same key replaces an earlier one.
                    toggles.forEach { toggle ->
                        put(toggle.key, ToggleToJson.toJsonObject(toggle))
                    }
                }
                .let { MemoryFeatureStorage(version, it) }
        }
    }

    fun toList(): List<Toggle> {
        val result = ArrayList<Toggle>(features.size)
        features.forEach {
            // Each value is rebuilt from its JSON string; list order is the map's iteration order.
            result.add(ToggleToJson.fromJsonString(it.key, it.value.toString()))
        }
        return result
    }

}
