/*
 * Converts WiFiNetworkJson to and from JSON through one shared String adapter. fromJson clears bit
 * 0 when ssid arrives and bit 1 when bssid arrives, and skips any other keys. With both present it
 * calls the constructor directly. Otherwise it passes the mask to Kotlin's default-arguments
 * constructor, which is cached in constructorRef after the first reflective lookup.
 */
package ru.brisarex.geo.network.impl.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WiFiNetworkJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WiFiNetworkJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ssid", "bssid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ssid")

  @Volatile
  private var constructorRef: Constructor<WiFiNetworkJson>? = null

  override fun toString(): String =
      buildString {
        append("GeneratedJsonAdapter(").append("WiFiNetworkJson").append(')')
      }

  override fun toJson(writer: JsonWriter, value_: WiFiNetworkJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ssid")
    stringAdapter.toJson(writer, value_.ssid)
    writer.name("bssid")
    stringAdapter.toJson(writer, value_.bssid)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): WiFiNetworkJson {
    var ssid: String? = null
    var bssid: String? = null
    // Each cleared bit marks a defaulted property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws rather than using the default.
          ssid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssid", "ssid",
              reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          bssid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bssid", "bssid",
              reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits were cleared. For {"ssid":"a"}, mask0 is 0xfffffffe, so the
    // reflective branch runs and bssid falls back to its declared default.
    return if (mask0 == 0xfffffffc.toInt()) {
      WiFiNetworkJson(
        ssid = ssid!!,
        bssid = bssid!!
      )
    } else {
      val localConstructor: Constructor<WiFiNetworkJson> = this.constructorRef ?:
          WiFiNetworkJson::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // mask0 tells the constructor which arguments to replace with defaults; the trailing null
      // fills the marker parameter.
      localConstructor.newInstance(
          ssid,
          bssid,
          mask0,
          null
      )
    }
  }
}
