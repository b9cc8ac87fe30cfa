/*
 * Converts AccuracyJson to and from a JSON object, using one shared float adapter for all four
 * keys. fromJson walks the object and matches each key against the options table. It stores the
 * value in a local and clears that key's bit in _mask, then builds the instance through a Kotlin
 * default-argument constructor that is found by reflection and cached. toJson writes all four keys
 * in a fixed order. Unknown keys are skipped, and a JSON null for any known key raises an error.
 */
package ru.pelraro.network.impl.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AccuracyJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccuracyJson>() {
    /**
     * The key order here fixes the indexes that selectName returns, 0 for bearing through 3 for
     * altitude, and these must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bearing", "speed", "coords",
        "altitude")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
        emptySet(), "bearing")

    /**
     * Looked up on the first parse and reused after that; concurrent first calls may each look it
     * up, and the last write is kept.
     */
    @Volatile
    private var cachedConstructor: Constructor<AccuracyJson>? = null

    public override fun fromJson(reader: JsonReader): AccuracyJson? = reader.run {
        // _mask starts at 0 and the ANDs below only clear bits, so it stays 0 and the constructor
        // takes every passed value; a key missing from the JSON keeps its local 0f, which equals
        // the declared default.
        var _mask = 0
        var bearing_0: Float = 0f
        var speed_1: Float = 0f
        var coords_2: Float = 0f
        var altitude_3: Float = 0f
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // A JSON null makes floatAdapter return null, which throws the error built by
                    // Util.unexpectedNull naming the property and the key.
                    bearing_0 = floatAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("bearing", "bearing", reader)
                    _mask = _mask and 0xfffffffe.toInt()
                }
                1 -> {
                    speed_1 = floatAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("speed", "speed", reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }
                2 -> {
                    coords_2 = floatAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("coords", "coords", reader)
                    _mask = _mask and 0xfffffffb.toInt()
                }
                3 -> {
                    altitude_3 = floatAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("altitude", "altitude", reader)
                    _mask = _mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // skipName is needed because selectName leaves an unmatched name unread;
                    // skipValue then drops its whole value, including any nested object or array.
                    skipValue()
                }
            }
        }
        endObject()
        // The signature is four floats, an Int bit mask and Util.DEFAULT_CONSTRUCTOR_MARKER; the
        // trailing null passed below fills that marker slot.
        val localConstructor: Constructor<AccuracyJson> = this@AccuracyJsonJsonAdapter.cachedConstructor
                ?: AccuracyJson::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType,
                Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this@AccuracyJsonJsonAdapter.cachedConstructor = it
                }
        val `instance` = localConstructor.newInstance(
                bearing_0,
                speed_1,
                coords_2,
                altitude_3,
                _mask,
                null
            )
        return@run `instance`
    }

    /**
     * Always writes all four keys, including any still at 0f, and rejects a null value instead of
     * writing JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: AccuracyJson?): Unit {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bearing")
        floatAdapter.toJson(writer, value_.bearing)
        writer.name("speed")
        floatAdapter.toJson(writer, value_.speed)
        writer.name("coords")
        floatAdapter.toJson(writer, value_.coords)
        writer.name("altitude")
        floatAdapter.toJson(writer, value_.altitude)
        writer.endObject()
    }

    /**
     * Capacity 34 is the exact length: 21 characters for GeneratedJsonAdapter(, 12 for
     * AccuracyJson and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("AccuracyJson").append(')')
        }
}
