/*
 * Converts JsResultScreenLocation to and from a JSON object with keys x and y. fromJson reads the
 * object key by key, skipping unknown keys, and only then builds the result, so {"x": 1.5} fails
 * with a missing-property error for y.
 */
package ru.brisarex.geo.mapssdk.map.webview.js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class JsResultScreenLocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsResultScreenLocation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("x", "y")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "x")

  /**
   * Capacity 44 matches the text's length: 21 characters of prefix, 22 of class name and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("JsResultScreenLocation").append(')')
  }

  public override fun fromJson(reader: JsonReader): JsResultScreenLocation {
    var x: Double? = null
    var y: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> x = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)
        1 -> y = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JsResultScreenLocation(
        x = x ?: throw Util.missingProperty("x", "x", reader),
        y = y ?: throw Util.missingProperty("y", "y", reader)
    )
  }

  /**
   * A null value throws here; callers that need null written as JSON must wrap the adapter with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: JsResultScreenLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("x")
    doubleAdapter.toJson(writer, value_.x)
    writer.name("y")
    doubleAdapter.toJson(writer, value_.y)
    writer.endObject()
  }
}
