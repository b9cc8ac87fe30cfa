/*
 * Serializes a [PolylineSource] to JSON by calling writeSource from [MapDataSourceJsonWriter], so
 * the output format is set by that shared writer rather than by this internal adapter.
 */
package ru.brisarex.geo.mapssdk.map.webview

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import ru.brisarex.geo.data.layers.PolylineSource

/**
 * An adapter for serializing an instance of [PolylineSource] to Json
 */
internal class JsonPolylineSourceAdapter : JsonAdapter<PolylineSource>(), MapDataSourceJsonWriter {

    @FromJson
    override fun fromJson(reader: JsonReader): PolylineSource? {
        return null
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: PolylineSource?) {
        // The super call reaches the implementation that the interface itself provides.
        super.writeSource(writer, value)
    }
}
