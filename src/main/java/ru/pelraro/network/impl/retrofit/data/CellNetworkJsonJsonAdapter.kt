/*
 * Reads and writes CellNetworkJson as a JSON object, with one string adapter for the two text keys
 * and one int adapter for the three level keys. fromJson records which keys appeared by clearing
 * bits in _mask. It then passes the mask to the reflected default-argument constructor, so keys
 * left out fall back to the class defaults. toJson always emits all five keys in declaration
 * order. A JSON null for any known key raises an error, and unknown keys are skipped.
 */
package ru.pelraro.network.impl.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CellNetworkJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CellNetworkJson>() {
    /**
     * Indexes 0 to 4 here must match the when branches and the bit positions used in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("mobileOperator", "type", "lvl", "lvlRssi", "lvlDbm")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "mobileOperator")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "lvl")

    @Volatile
    private var cachedConstructor: Constructor<CellNetworkJson>? = null

    public override fun fromJson(reader: JsonReader): CellNetworkJson? = reader.run {
        // Every bit starts set, and bit i is cleared when key i is read; the constructor applies
        // the declared default to each parameter whose bit stays set. Example: the input {"lvl":3}
        // gives -1 and 0xfffffffb, so only bit 2 is clear; lvl becomes 3 and the other four take
        // "", "", 0 and 0.
        var _mask = -1
        // Stays null when the key is absent; the mask bit is still set, so the constructor ignores
        // this null and uses the empty-string default.
        var mobileOperator_0: String? = null
        var type_1: String? = null
        var lvl_2: Int = 0
        var lvlRssi_3: Int = 0
        var lvlDbm_4: Int = 0
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // A JSON null throws via Util.unexpectedNull instead of putting null into a
                    // non-null String property.
                    mobileOperator_0 = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("mobileOperator", "mobileOperator", reader)
                    _mask = _mask and 0xfffffffe.toInt()
                }
                1 -> {
                    type_1 = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("type", "type", reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }
                2 -> {
                    lvl_2 = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("lvl", "lvl", reader)
                    _mask = _mask and 0xfffffffb.toInt()
                }
                3 -> {
                    lvlRssi_3 = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("lvlRssi", "lvlRssi", reader)
                    _mask = _mask and 0xfffffff7.toInt()
                }
                4 -> {
                    lvlDbm_4 = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("lvlDbm", "lvlDbm", reader)
                    _mask = _mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // skipName first consumes the name that selectName left unread; skipValue then
                    // discards the value together with any nesting.
                    skipValue()
                }
            }
        }
        endObject()
        // Resolved once per adapter by reflection and kept in the volatile field; the final
        // Util.DEFAULT_CONSTRUCTOR_MARKER parameter receives the trailing null below.
        val localConstructor: Constructor<CellNetworkJson> =
                this@CellNetworkJsonJsonAdapter.cachedConstructor ?:
                CellNetworkJson::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this@CellNetworkJsonJsonAdapter.cachedConstructor = it
                        }
        val `instance` = localConstructor.newInstance(
                mobileOperator_0,
                type_1,
                lvl_2,
                lvlRssi_3,
                lvlDbm_4,
                _mask,
                null
            )
        return@run `instance`
    }

    public override fun toJson(writer: JsonWriter, value_: CellNetworkJson?): Unit {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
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

    /**
     * 37 is the exact length: 21 for GeneratedJsonAdapter(, 15 for CellNetworkJson and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("CellNetworkJson").append(')')
        }
}
