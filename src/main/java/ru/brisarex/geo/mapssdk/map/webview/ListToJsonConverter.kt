/*
 * Serializes a list into a JSON array string using Moshi's raw List adapter.
 */
package ru.brisarex.geo.mapssdk.map.webview

import com.squareup.moshi.Moshi

class ListToJsonConverter(
    private val moshi: Moshi
) {
    fun toJson(list: List<Any>): String {
        return moshi.adapter(List::class.java).toJson(list)
    }
}
