/*
 * Serializes a string-keyed map into a JSON object string using Moshi's raw Map adapter.
 */
package ru.brisarex.geo.mapssdk.map.webview

import com.squareup.moshi.Moshi

class MapToJsonConverter(
    private val moshi: Moshi
) {
    fun toJson(map: Map<String, Any>): String {
        return moshi.adapter(Map::class.java).toJson(map)
    }
}
