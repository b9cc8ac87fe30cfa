/*
 * Converts JsResultGetCoordinates to and from a JSON object with keys lat and lng, reading both
 * through one shared Double adapter. Reading walks the object once, matches keys against a fixed
 * options table, skips unknown ones, and builds the result only after the closing brace, so a
 * missing or null coordinate throws instead of defaulting.
 */
package ru.brisarex.geo.mapssdk.map.webview.js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class JsResultGetCoordinatesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsResultGetCoordinates>() {
  /**
   * Index 0 is lat and 1 is lng; the when in fromJson depends on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "latitude")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("JsResultGetCoordinates").append(')')
  }

  public override fun fromJson(reader: JsonReader): JsResultGetCoordinates {
    var latitude: Double? = null
    var longitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for an unmatched key without consuming it, which is why skipName
      // comes before skipValue; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "lat", reader)
        1 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "lng", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JsResultGetCoordinates(
        latitude = latitude ?: throw Util.missingProperty("latitude", "lat", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "lng", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: JsResultGetCoordinates?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("lng")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
