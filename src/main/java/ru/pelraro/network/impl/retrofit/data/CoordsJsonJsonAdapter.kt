/*
 * Serializes CoordsJson as a two-key JSON object and parses it back, sharing one float adapter for
 * lat and lon. fromJson stores matched values in locals, skips other keys, and builds the instance
 * through a cached reflected constructor. toJson writes lat and then lon, and rejects a null
 * value.
 */
package ru.pelraro.network.impl.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CoordsJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoordsJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
        emptySet(), "lat")

    @Volatile
    private var cachedConstructor: Constructor<CoordsJson>? = null

    public override fun fromJson(reader: JsonReader): CoordsJson? = reader.run {
        // The mask starts at 0 and is only ever cleared, so it stays 0 and the constructor uses
        // the locals as passed; a missing key leaves its local at 0f, the same as the declared
        // default.
        var _mask = 0
        var lat_0: Float = 0f
        var lon_1: Float = 0f
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // A JSON null for lat or lon throws rather than yielding a value.
                    lat_0 = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat",
                        reader)
                    _mask = _mask and 0xfffffffe.toInt()
                }
                1 -> {
                    lon_1 = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon",
                        reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // skipName consumes the unmatched key that selectName left in place, and this
                    // call discards its value.
                    skipValue()
                }
            }
        }
        endObject()
        // The signature is two floats, the Int mask and the marker type, which receives the
        // trailing null.
        val localConstructor: Constructor<CoordsJson> =
                this@CoordsJsonJsonAdapter.cachedConstructor ?: CoordsJson::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this@CoordsJsonJsonAdapter.cachedConstructor = it
                }
        val `instance` = localConstructor.newInstance(
                lat_0,
                lon_1,
                _mask,
                null
            )
        return@run `instance`
    }

    public override fun toJson(writer: JsonWriter, value_: CoordsJson?): Unit {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        floatAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        floatAdapter.toJson(writer, value_.lon)
        writer.endObject()
    }

    /**
     * 32 is the exact length: 21 characters of prefix, 10 for CoordsJson and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("CoordsJson").append(')')
        }
}
