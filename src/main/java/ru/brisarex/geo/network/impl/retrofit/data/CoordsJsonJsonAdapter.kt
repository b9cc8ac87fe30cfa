/*
 * Maps CoordsJson to and from a JSON object with lat and lon, both passing through one Float
 * adapter. fromJson tracks the keys it sees in a two-bit mask and builds the object directly when
 * both appear. Otherwise it gives the mask to the cached, reflected default-argument constructor,
 * which fills the missing value with 0f.
 */
package ru.brisarex.geo.network.impl.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [CoordsJson].
 */
internal class CoordsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CoordsJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "lat")

  /**
   * Volatile so a constructor cached by one thread is seen by others.
   */
  @Volatile
  private var cachedConstructor: Constructor<CoordsJson>? = null

  override fun toJson(writer: JsonWriter, value_: CoordsJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    floatAdapter.toJson(writer, value_.lat)
    writer.name("lon")
    floatAdapter.toJson(writer, value_.lon)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CoordsJson {
    var result: Float
    // Bit 0 is lat and bit 1 is lon; each read clears its bit, and a repeated key overwrites the
    // earlier value.
    var mask0 = -1
    var lat = 0f
    var lon = 0f

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result = floatAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("lat", "lat", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
          lat = result
        }
        1 -> {
          result = floatAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("lon", "lon", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
          lon = result
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // For example, {"lat": 1.5} clears only bit 0, giving 0xfffffffe rather than 0xfffffffc, so
    // lon becomes 0f through the else branch.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters present, short circuit now.
      CoordsJson(
          lat = lat,
          lon = lon
      )
    } else {
      // Missing parameters are filled in by the synthetic defaults constructor.
      val localConstructor: Constructor<CoordsJson> = cachedConstructor ?:
          CoordsJson::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType,
          Float::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
          cachedConstructor = this }
      localConstructor.newInstance(
          lat,
          lon,
          mask0,
          null
      )
    }
  }

  /**
   * 32 is the exact length of the result: 21 prefix characters, 10 for CoordsJson and 1
   * parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("CoordsJson").append(')')
  }
}
