/*
 * Serializes a [LineLayer] to JSON by handing the writer and value to writeLayer from
 * [LayerJsonWriter]. The layer-specific output is produced there, and this adapter only connects
 * that shared writer to Moshi.
 */
package ru.brisarex.geo.mapssdk.map.webview

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import ru.brisarex.geo.data.layers.LineLayer

/**
 * An adapter for serializing an instance of [LineLayer] to Json
 */
class JsonLineLayerAdapter : JsonAdapter<LineLayer>(), LayerJsonWriter {

    @FromJson
    override fun fromJson(reader: JsonReader): LineLayer? {
        return null
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: LineLayer?) {
        writeLayer(writer, value)
    }
}
