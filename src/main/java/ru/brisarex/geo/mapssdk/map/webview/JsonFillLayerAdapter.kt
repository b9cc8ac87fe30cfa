/*
 * Moshi adapter for FillLayer that only writes: toJson hands the layer to writeLayer from
 * LayerJsonWriter, and fromJson returns null without reading from the reader.
 */
package ru.brisarex.geo.mapssdk.map.webview

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import ru.brisarex.geo.data.layers.FillLayer

class JsonFillLayerAdapter : JsonAdapter<FillLayer>(), LayerJsonWriter {

    @FromJson
    override fun fromJson(reader: JsonReader): FillLayer? {
        return null
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: FillLayer?) {
        writeLayer(writer, value)
    }
}
