/*
 * Converts WiFiNetworkJson to and from a JSON object with "ssid" and "bssid" string fields.
 * fromJson reads the fields in any order, skips unknown names and throws on explicit nulls. It
 * then builds the object by reflection through a constructor that takes both strings plus a
 * presence mask. toJson writes both fields in fixed order through the same string adapter.
 */
package ru.pelraro.network.impl.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class WiFiNetworkJsonJsonAdapter(moshi: Moshi) : JsonAdapter<WiFiNetworkJson>() {
    /**
     * Position in this list is what selectName returns, so 0 means ssid, 1 means bssid and -1
     * means an unlisted name.
     */
    private val nameOptions: JsonReader.Options = JsonReader.Options.of("ssid", "bssid")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "ssid")

    @Volatile
    private var cachedConstructor: Constructor<WiFiNetworkJson>? = null

    override fun fromJson(reader: JsonReader): WiFiNetworkJson {
        var ssid: String? = null
        var bssid: String? = null
        // Starts with every bit set, and each field read clears its own bit, so reading both gives
        // -4. Any bit still set lets the constructor use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> {
                    ssid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssid",
                            "ssid", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    bssid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bssid",
                            "bssid", reader)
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
        // The reflective lookup is stored in the volatile field, so later calls reuse it.
        // Concurrent first calls may each do the lookup and store it.
        val localConstructor: Constructor<WiFiNetworkJson> = cachedConstructor ?:
        WiFiNetworkJson::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { cachedConstructor = it }
        return localConstructor.newInstance(ssid, bssid, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: WiFiNetworkJson?) {
        // A null value throws here instead of writing JSON null.
        Objects.requireNonNull<WiFiNetworkJson>(value, "value was null! Wrap in .nullSafe() to write " +
                "nullable values.").let {
            writer.beginObject()
            writer.name("ssid")
            stringAdapter.toJson(writer, it.ssid)
            writer.name("bssid")
            stringAdapter.toJson(writer, it.bssid)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WiFiNetworkJson)"
    }
}
