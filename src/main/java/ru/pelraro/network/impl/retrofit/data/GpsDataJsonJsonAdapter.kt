/*
 * Converts GpsDataJson to and from JSON with Moshi. fromJson matches each key against a fixed
 * options table and parses the value with a child adapter created once per instance. It also
 * clears one mask bit for every property it reads. It then calls the Kotlin defaults constructor,
 * looked up by reflection and cached, so absent properties take their declared defaults. toJson
 * writes every property in a fixed key order.
 */
package ru.pelraro.network.impl.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.util.Objects

@Suppress("unused")
internal class GpsDataJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GpsDataJson>() {
    /**
     * Order matters: selectName returns the index of the matched key in this list, and the when
     * branches in fromJson rely on those indexes, 0 for "os" through 9 for "app".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "os",
        "os_version",
        "sdk_version",
        "install_id",
        "app_key",
        "track",
        "networks",
        "user",
        "device",
        "app"
    )

    /**
     * Requested once and reused for all five string properties, not just os.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "os")

    private val trackListAdapter: JsonAdapter<List<GpsTrackJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GpsTrackJson::class.java), emptySet<Annotation>(), "track")

    private val wiFiNetworkListAdapter: JsonAdapter<List<WiFiNetworkJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WiFiNetworkJson::class.java), emptySet<Annotation>(), "wiFiNetworks")

    /**
     * One Map<String, List<String>> adapter is shared by user, device and app.
     */
    private val stringListMapAdapter: JsonAdapter<Map<String, List<String>>> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java,
                String::class.java,
                Types.newParameterizedType(List::class.java, String::class.java)
            ),
            emptySet<Annotation>(),
            "user"
        )

    @Volatile
    private var constructor: Constructor<GpsDataJson>? = null

    /**
     * An explicit JSON null for any known key throws through unexpectedNull instead of falling
     * back to the default. A repeated key overwrites the earlier value.
     */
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

        // Bit i stands for constructor parameter i, and a set bit makes the constructor use that
        // parameter's default. Starting at -1 sets every bit, and each parsed property clears its
        // own. For example, reading only "os" and "app_key" leaves 0xfffffffe, so os comes from
        // JSON and the other defaulted properties from their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    os = stringAdapter.fromJson(reader) ?: throw unexpectedNull("os",
                    "os", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                  }
                1 -> {
                    osVersion = stringAdapter.fromJson(reader) ?: throw unexpectedNull("osVersion",
                        "os_version", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    sdkVersion = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sdkVersion",
                    "sdk_version", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    installId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("installId",
                    "install_id", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                // appKey has no default, so no bit is cleared for it; if the key is absent, the
                // check after the loop catches it.
                4 -> {
                    appKey = stringAdapter.fromJson(reader) ?: throw unexpectedNull("appKey",
                    "app_key", reader)
                }
                5 -> {
                    track = trackListAdapter.fromJson(reader) ?: throw unexpectedNull("track",
                    "track", reader)
                    // Bit 5, not 4, because track is the sixth constructor parameter and bit 4
                    // belongs to appKey.
                    mask0 = mask0 and 0xffffffdf.toInt()
                  }
                6 -> {
                    wiFiNetworks = wiFiNetworkListAdapter.fromJson(reader) ?: throw unexpectedNull("wiFiNetworks",
                    "networks", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                  }
                7 -> {
                    user = stringListMapAdapter.fromJson(reader) ?: throw unexpectedNull("user",
                    "user", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    device = stringListMapAdapter.fromJson(reader) ?: throw unexpectedNull("device",
                    "device", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    app = stringListMapAdapter.fromJson(reader) ?: throw unexpectedNull("app",
                    "app", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Drops an unrecognized key together with its whole value, nested objects or
                    // arrays included.
                    reader.skipValue()
                }
            }
        }
        // Properties never read stay null and are passed as null below; their set mask bits make
        // the constructor substitute the defaults.
        reader.endObject()
        // The parameter types must match the defaults constructor exactly: the ten property types,
        // the primitive Int mask and the marker class.
        @Suppress("DEPRECATION")
        val localConstructor: Constructor<GpsDataJson> = this.constructor ?: GpsDataJson::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, List::class.java, Map::class.java,
            Map::class.java, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            this.constructor = it
        }
        // appKey is checked only after the whole object is read, so a missing key is reported by
        // missingProperty. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            os,
            osVersion,
            sdkVersion,
            installId,
            appKey ?: throw missingProperty("appKey", "app_key", reader),
            track,
            wiFiNetworks,
            user,
            device,
            app,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter,
        value: GpsDataJson?) {
        // A null value throws NullPointerException with this message; callers that need nulls wrap
        // the adapter with nullSafe().
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        // Every property is written, defaults included, so the output always holds all ten keys in
        // this order.
        writer.beginObject()
        writer.name("os")
        stringAdapter.toJson(writer, value!!.os)
        writer.name("os_version")
        stringAdapter.toJson(writer, value.osVersion)
        writer.name("sdk_version")
        stringAdapter.toJson(writer, value.sdkVersion)
        writer.name("install_id")
        stringAdapter.toJson(writer, value.installId)
        writer.name("app_key")
        stringAdapter.toJson(writer, value.appKey)
        writer.name("track")
        trackListAdapter.toJson(writer, value.track)
        writer.name("networks")
        wiFiNetworkListAdapter.toJson(writer, value.wiFiNetworks)
        writer.name("user")
        stringListMapAdapter.toJson(writer, value.user)
        writer.name("device")
        stringListMapAdapter.toJson(writer, value.device)
        writer.name("app")
        stringListMapAdapter.toJson(writer, value.app)
        writer.endObject()
    }

    /**
     * 33 is the exact length of "GeneratedJsonAdapter(GpsDataJson)": 21 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("GpsDataJson").append(')')
    }
}
