/*
 * Converts Coords to and from a JSON object with lat and lng keys. fromJson matches keys against
 * options, decodes values through the shared Double adapter and records which fields appeared in
 * mask0, then builds Coords directly or through a defaults-aware constructor cached in
 * constructorRef.
 */
package ru.brisarex.geo.mapssdk.map.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoordsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Coords>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat",
      "lng")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "lat")

  @Volatile
  private var constructorRef: Constructor<Coords>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Coords").append(')') }

  override fun fromJson(reader: JsonReader): Coords {
    var lat: Double? = 0.0
    var lng: Double? = 0.0
    // Bit 0 stands for lat missing and bit 1 for lng; reading only lat clears bit 0, leaving
    // 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives 0xfffffffc, so no defaults are needed.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters were present
      Coords(
          lat = lat!!,
          lng = lng!!
      )
    }
    else {
      // Reflection constructor
      val localConstructor: Constructor<Coords> = this.constructorRef ?:
          Coords::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
              Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Two threads may both look the constructor up; either result works, and @Volatile makes
        // the stored one visible to others.
        this.constructorRef = it
      }
      // Set bits in mask0 tell this constructor which arguments to replace with their 0.0
      // defaults; null fills the marker slot.
      localConstructor.newInstance(
          lat,
          lng,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Coords?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    doubleAdapter.toJson(writer, value.lat)
    writer.name("lng")
    doubleAdapter.toJson(writer, value.lng)
    writer.endObject()
  }
}
