/*
 * Serializes CircleSource for Moshi by handing the writer and the possibly null value to
 * writeSource from MapDataSourceJsonWriter.
 */
package ru.brisarex.geo.mapssdk.map.webview

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import ru.brisarex.geo.data.layers.CircleSource

class JsonCircleSourceAdapter : JsonAdapter<CircleSource>(), MapDataSourceJsonWriter {
    @FromJson
    override fun fromJson(reader: JsonReader): CircleSource? {
        return null
    }

    /**
     * The annotation also lets this instance serve as a Moshi adapter object when registered.
     */
    @ToJson
    override fun toJson(writer: JsonWriter, source: CircleSource?) {
        writeSource(writer, source)
    }
}
