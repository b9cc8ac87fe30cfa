/*
 * Maps AccuracyJson to and from a JSON object keyed bearing, speed, coords and alt, using one
 * Float adapter for all four. fromJson notes each key it sees in a bitmask and calls the
 * constructor directly when all four are present. Otherwise it hands the mask to the
 * default-argument constructor, which is looked up by reflection once and then cached.
 */
package ru.brisarex.geo.network.impl.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [AccuracyJson].
 */
internal class AccuracyJsonJsonAdapter(moshi: Moshi) : JsonAdapter<AccuracyJson>() {
  /**
   * Positions here are the indexes that the when in fromJson matches; selectName gives -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bearing", "speed", "coords",
      "alt")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "bearing")

  /**
   * Volatile so a constructor cached by one thread is visible to others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<AccuracyJson>? = null

  /**
   * A null value throws instead of writing JSON null, and fields holding 0f are still written.
   */
  override fun toJson(writer: JsonWriter, value_: AccuracyJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bearing")
    floatAdapter.toJson(writer, value_.bearing)
    writer.name("speed")
    floatAdapter.toJson(writer, value_.speed)
    writer.name("coords")
    floatAdapter.toJson(writer, value_.coords)
    writer.name("alt")
    floatAdapter.toJson(writer, value_.altitude)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AccuracyJson {
    var result: Float
    // Every bit starts set and reading a key clears its bit, bearing 0 through alt 3, so the bits
    // still set mark absent keys; a repeated key keeps its last value.
    var mask0 = -1
    var bearing = 0f
    var speed = 0f
    var coords = 0f
    var altitude = 0f

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws; only a missing key gets the 0f default.
          result = floatAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("bearing", "bearing", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
          bearing = result
        }
        1 -> {
          result = floatAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("speed", "speed", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
          speed = result
        }
        2 -> {
          result = floatAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("coords", "coords", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
          coords = result
        }
        3 -> {
          result = floatAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("altitude", "alt", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
          altitude = result
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // With only bearing and coords present, bits 0 and 2 clear, giving 0xfffffffa, so the else
    // branch fills speed and altitude with 0f.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters present, short circuit now.
      AccuracyJson(
          bearing = bearing,
          speed = speed,
          coords = coords,
          altitude = altitude
      )
    } else {
      // Missing parameters are filled in by the synthetic defaults constructor.
      val localConstructor: Constructor<AccuracyJson> = cachedConstructor ?:
          AccuracyJson::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType,
          Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
          Float::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .apply { cachedConstructor = this }
      localConstructor.newInstance(
          bearing,
          speed,
          coords,
          altitude,
          mask0,
          null
      )
    }
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AccuracyJson").append(')')
  }
}
