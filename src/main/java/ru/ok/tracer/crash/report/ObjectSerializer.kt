/*
 * Turns a SystemState into a JSON string by copying each field under a fixed key. Tags are written
 * only when there are some, so an empty tag list gives no "tags" key rather than an empty array.
 */
package ru.ok.tracer.crash.report

import org.json.JSONArray
import org.json.JSONObject

object ObjectSerializer {

    fun toJson(systemState: SystemState): String {
        val result = JSONObject()
        result.put("versionName", systemState.versionName)
        result.put("versionCode", systemState.versionCode)
        result.put("buildUuid", systemState.buildUuid)
        result.put("device", systemState.device)
        result.put("deviceId", systemState.deviceId)
        result.put("vendor", systemState.vendor)
        result.put("osVersion", systemState.osVersion)
        if (systemState.tags.isNotEmpty()) {
            result.put("tags", JSONArray(systemState.tags))
        }
        result.put("inBackground", systemState.isInBackground)
        result.put("isRooted", systemState.isRooted)
        // Properties are always written, as an empty object if the map has no entries.
        result.put("properties", JSONObject(systemState.properties))
        return result.toString()
    }
}
