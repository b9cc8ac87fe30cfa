/*
 * Serializes a map data source as a JSON object holding its id and a nested type object, writing
 * into a caller's Moshi JsonWriter. The field inside the type object depends on which kind of
 * source is written.
 */
package ru.brisarex.geo.mapssdk.map.webview

import com.squareup.moshi.JsonWriter
import java.io.IOException
import ru.brisarex.geo.data.layers.CircleSource
import ru.brisarex.geo.data.layers.GeojsonSource
import ru.brisarex.geo.data.layers.MapDataSource
import ru.brisarex.geo.data.layers.PolylineSource

internal interface MapDataSourceJsonWriter {
    @Throws(IOException::class)
    fun writeSource(writer: JsonWriter, value: MapDataSource?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        writer.name("id").value(value.id)

        writer.name("type")
        writer.beginObject()
        when (value) {
            is CircleSource -> {
                writer.nullValue()
            }
            is GeojsonSource -> {
                // The GeoJSON bytes are decoded as UTF-8 text and embedded as a string, not as
                // parsed JSON.
                writer.name("geoJSON").value(value.geojsonData.decodeToString())
            }
            is PolylineSource -> {
                writer.name("encodedString").value(value.polylineData)
            }
        }
        writer.endObject()
        writer.endObject()
    }
}
