/*
 * Moshi adapter for GeojsonSource that only writes: toJson hands the source to writeSource from
 * MapDataSourceJsonWriter, and fromJson returns null without consuming anything from the reader.
 */
package ru.brisarex.geo.mapssdk.map.webview

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import ru.brisarex.geo.data.layers.GeojsonSource

class JsonGeojsonSourceAdapter : JsonAdapter<GeojsonSource>(), MapDataSourceJsonWriter {

    @FromJson
    override fun fromJson(reader: JsonReader): GeojsonSource? {
        return null
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: GeojsonSource?) {
        writeSource(writer, value)
    }
}
