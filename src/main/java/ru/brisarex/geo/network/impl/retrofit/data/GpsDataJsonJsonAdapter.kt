/*
 * Converts GpsDataJson to and from a JSON object with snake_case keys. Each property goes through
 * a Moshi adapter built once in the constructor: one for strings, one for the track list, one for
 * the networks list and two for string-to-list maps. In fromJson, each key's position in the
 * options table picks its when branch and the mask0 bit it clears, and unknown keys are skipped.
 * When every defaulted property was present, fromJson calls the primary constructor. Otherwise it
 * passes mask0 to Kotlin's default-arguments constructor, which is looked up by reflection once
 * and cached in constructorRef.
 */
package ru.brisarex.geo.network.impl.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GpsDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GpsDataJson>() {
  /**
   * A key's position in this list is the index selectName returns and the mask bit cleared for
   * that key. Reordering or inserting names therefore means renumbering the when branches, the bit
   * constants and the expected mask in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("os", "os_version", "sdk_version",
      "install_id", "app_key", "track", "networks", "user", "device", "app")

  /**
   * One String adapter serves all five string properties; the last argument only names the field
   * in Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "os")

  private val trackListAdapter: JsonAdapter<List<GpsTrackJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GpsTrackJson::class.java), emptySet(), "track")

  private val networksAdapter: JsonAdapter<List<WiFiNetworkJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WiFiNetworkJson::class.java),
      emptySet(), "wiFiNetworks")

  /**
   * This adapter is also used for the app property, which has the same map type.
   */
  private val userMapAdapter: JsonAdapter<Map<String, List<String>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "user")

  private val deviceMapAdapter: JsonAdapter<Map<String, List<String>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "device")

  @Volatile
  private var constructorRef: Constructor<GpsDataJson>? = null

  override fun toString(): String =
      buildString {
        append("GeneratedJsonAdapter(").append("GpsDataJson").append(')')
      }

  /**
   * Writes all ten keys in a fixed order, each through its property's adapter; a null value throws
   * instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: GpsDataJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("os")
    stringAdapter.toJson(writer, value_.os)
    writer.name("os_version")
    stringAdapter.toJson(writer, value_.osVersion)
    writer.name("sdk_version")
    stringAdapter.toJson(writer, value_.sdkVersion)
    writer.name("install_id")
    stringAdapter.toJson(writer, value_.installId)
    writer.name("app_key")
    stringAdapter.toJson(writer, value_.appKey)
    writer.name("track")
    trackListAdapter.toJson(writer, value_.track)
    writer.name("networks")
    networksAdapter.toJson(writer, value_.wiFiNetworks)
    writer.name("user")
    userMapAdapter.toJson(writer, value_.user)
    writer.name("device")
    deviceMapAdapter.toJson(writer, value_.device)
    writer.name("app")
    userMapAdapter.toJson(writer, value_.app)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): GpsDataJson {
    var os: String? = null
    var osVersion: String? = null
    var sdkVersion: String? = null
    var installId: String? = null
    var appKey: String? = null
    var track: List<GpsTrackJson>? = null
    var wiFiNetworks: List<WiFiNetworkJson>? = null
    var user: Map<String, List<String>>? = null
    var device: Map<String, List<String>>? = null
    var app: Map<String, List<String>>? = null
    // Each cleared bit marks a defaulted property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a non-null property throws via unexpectedNull instead of
          // falling back to a default.
          os = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion",
              "os_version", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          sdkVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkVersion",
              "sdk_version", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          installId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("installId",
              "install_id", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        // appKey clears no bit, so it is never defaulted; if the key is absent, missingProperty is
        // thrown after the loop.
        4 -> {
          appKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey", "app_key",
              reader)
        }
        5 -> {
          track = trackListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("track", "track",
              reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          wiFiNetworks = networksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wiFiNetworks",
              "networks", reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          // Unlike the other properties, user and app accept JSON null and keep it as null.
          user = userMapAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          device = deviceMapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device",
              reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          app = userMapAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc10 is -1 with bits 0-3 and 5-9 cleared, so it matches only when all nine defaulted
    // properties appeared, and each !! below then finds a value. For example, input without "user"
    // leaves bit 7 set, giving 0xfffffc90 and the reflective branch.
    return if (mask0 == 0xfffffc10.toInt()) {
      GpsDataJson(
        os = os!!,
        osVersion = osVersion!!,
        sdkVersion = sdkVersion!!,
        installId = installId!!,
        appKey = appKey ?: throw Util.missingProperty("appKey", "app_key", reader),
        track = track!!,
        wiFiNetworks = wiFiNetworks!!,
        user = user,
        device = device!!,
        app = app
      )
    } else {
      // The parameter types mirror the primary constructor, followed by an Int mask and the marker
      // type. Kotlin fills each parameter whose mask bit is still set with its default, so the
      // null locals passed for absent keys are ignored.
      val localConstructor: Constructor<GpsDataJson> = this.constructorRef ?:
          GpsDataJson::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, List::class.java,
          List::class.java, Map::class.java, Map::class.java, Map::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null fills the marker parameter.
      localConstructor.newInstance(
          os,
          osVersion,
          sdkVersion,
          installId,
          appKey ?: throw Util.missingProperty("appKey", "app_key", reader),
          track,
          wiFiNetworks,
          user,
          device,
          app,
          mask0,
          null
      )
    }
  }
}
