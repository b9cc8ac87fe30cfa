/*
 * Maps CellNetworkJson to and from a JSON object keyed mobileOperator, type, lvl, lvlRssi and
 * lvlDbm, with one String adapter for the first two keys and one Int adapter for the levels.
 * fromJson records the keys it sees in a bitmask. When all five are present it builds the object
 * directly; otherwise the mask goes to the reflected default-argument constructor, which is cached
 * after the first lookup.
 */
package ru.brisarex.geo.network.impl.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [CellNetworkJson].
 */
internal class CellNetworkJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CellNetworkJson>() {
  /**
   * This order fixes the indexes 0 to 4 that the when in fromJson matches; other names yield -1
   * and are skipped along with their values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mobileOperator", "type", "lvl",
      "lvlRssi", "lvlDbm")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mobileOperator")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "lvl")

  /**
   * Volatile so the cached constructor is visible across threads; concurrent first calls may each
   * look it up.
   */
  @Volatile
  private var cachedConstructor: Constructor<CellNetworkJson>? = null

  /**
   * A null value throws, and all five keys are written, including empty strings and zeros.
   */
  override fun toJson(writer: JsonWriter, value_: CellNetworkJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mobileOperator")
    stringAdapter.toJson(writer, value_.mobileOperator)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("lvl")
    intAdapter.toJson(writer, value_.lvl)
    writer.name("lvlRssi")
    intAdapter.toJson(writer, value_.lvlRssi)
    writer.name("lvlDbm")
    intAdapter.toJson(writer, value_.lvlDbm)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CellNetworkJson {
    var result: Int
    var result_: String
    // Bits 0 to 4 stand for the five keys in options order; each read clears one, so any bit still
    // set marks a key that takes its default.
    var mask0 = -1
    var mobileOperator: String = ""
    var type: String = ""
    var lvl: Int = 0
    var lvlRssi: Int = 0
    var lvlDbm: Int = 0

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a string throws instead of defaulting to the empty string.
          result_ = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("mobileOperator", "mobileOperator", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
          mobileOperator = result_
        }
        1 -> {
          result_ = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
          type = result_
        }
        2 -> {
          result = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("lvl", "lvl", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
          lvl = result
        }
        3 -> {
          result = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("lvlRssi", "lvlRssi", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
          lvlRssi = result
        }
        4 -> {
          result = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("lvlDbm", "lvlDbm", reader)
          mask0 = mask0 and 0xffffffef.toInt()
          lvlDbm = result
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // 0xffffffe0 has its low five bits clear. For example, an object lacking only lvlDbm leaves
    // bit 4 set, giving mask 0xfffffff0, so lvlDbm defaults to 0.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters present, short circuit now.
      CellNetworkJson(
          mobileOperator = mobileOperator,
          type = type,
          lvl = lvl,
          lvlRssi = lvlRssi,
          lvlDbm = lvlDbm
      )
    } else {
      // Missing parameters are filled in by the synthetic defaults constructor.
      val localConstructor: Constructor<CellNetworkJson> = cachedConstructor ?:
          CellNetworkJson::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply { cachedConstructor =
          this }
      // Arguments follow the constructor's order: the five values, then the mask, then null for
      // the trailing marker parameter.
      localConstructor.newInstance(
          mobileOperator,
          type,
          lvl,
          lvlRssi,
          lvlDbm,
          mask0,
          null
      )
    }
  }

  /**
   * Capacity 37 is the exact length of the result: 21 prefix characters, 15 for the class name and
   * 1 closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CellNetworkJson").append(')')
  }
}
