/*
 * Converts GpsTrackJson to and from JSON with Moshi, following the same pattern as the GpsDataJson
 * adapter. fromJson reads keys by index, parses each value with a shared child adapter, and clears
 * one mask bit per property read. It then builds the object through the cached defaults
 * constructor. Because all seven properties have defaults, an empty object parses to a fully
 * defaulted point. toJson writes all seven keys in a fixed order.
 */
package ru.pelraro.network.impl.retrofit.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.util.Objects

@Suppress("unused")
internal class GpsTrackJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GpsTrackJson>() {
    /**
     * selectName returns indexes 0 to 6 in this order, matching the when branches and the
     * constructor parameter positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ts",
        "accuracy",
        "alt",
        "coords",
        "bearing",
        "speed",
        "networks"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet<Annotation>(), "ts")

    private val accuracyAdapter: JsonAdapter<AccuracyJson> = moshi.adapter(AccuracyJson::class.java, emptySet<Annotation>(),
        "accuracy")

    /**
     * One Float adapter serves altitude, bearing and speed.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet<Annotation>(), "altitude")

    private val coordsAdapter: JsonAdapter<CoordsJson> = moshi.adapter(CoordsJson::class.java, emptySet<Annotation>(),
        "coords")

    /**
     * javaObjectType is used because list elements are boxed Integers, not primitive ints.
     */
    private val networksAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet<Annotation>(), "networks"
    )

    @Volatile
    private var constructor: Constructor<GpsTrackJson>? = null

    override fun fromJson(reader: JsonReader): GpsTrackJson {
        // These zeros are only placeholders: when a property's bit stays set, the constructor
        // replaces the passed value with its default.
        var ts = 0
        var accuracy: AccuracyJson? = null
        var altitude = 0.0f
        var coords: CoordsJson? = null
        var bearing = 0.0f
        var speed = 0.0f
        var networks: List<Int>? = null

        // All seven parameters have defaults, so every set bit means "use default". For example,
        // reading only "ts" and "speed" gives 0xfffffffe & 0xffffffdf = 0xffffffde.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ts = intAdapter.fromJson(reader) ?: throw unexpectedNull("ts",
                    "ts", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                  }
                1 -> {
                    // A null nested accuracy or coords object throws instead of becoming
                    // AccuracyJson() or CoordsJson().
                    accuracy = accuracyAdapter.fromJson(reader) ?: throw unexpectedNull("accuracy",
                        "accuracy", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // The JSON key "alt" fills altitude, and the error message names both.
                    altitude = floatAdapter.fromJson(reader) ?: throw unexpectedNull("altitude",
                    "alt", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                  }
                3 -> {
                    coords = coordsAdapter.fromJson(reader) ?: throw unexpectedNull("coords",
                    "coords", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                  }
                4 -> {
                    bearing = floatAdapter.fromJson(reader) ?: throw unexpectedNull("bearing",
                    "bearing", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                  }
                5 -> {
                    speed = floatAdapter.fromJson(reader) ?: throw unexpectedNull("speed",
                    "speed", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                  }
                6 -> {
                    networks = networksAdapter.fromJson(reader) ?: throw unexpectedNull("networks",
                    "networks", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                  }
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The primitive int and float parameter types must match the defaults constructor's
        // signature, followed by the Int mask and the marker class.
        @Suppress("DEPRECATION")
        val localConstructor: Constructor<GpsTrackJson> = this.constructor ?:GpsTrackJson::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, AccuracyJson::class.java,
            Float::class.javaPrimitiveType, CoordsJson::class.java,
            Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructor = it }
        // No missingProperty check is needed here because no parameter is required; the trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(
            ts,
            accuracy,
            altitude,
            coords,
            bearing,
            speed,
            networks,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter,
        value: GpsTrackJson?) {
        // A null value throws NullPointerException with this message unless the adapter is wrapped
        // with nullSafe().
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        // Every property is written, defaults included.
        writer.beginObject()
        writer.name("ts")
        intAdapter.toJson(writer, value!!.ts)
        writer.name("accuracy")
        accuracyAdapter.toJson(writer, value.accuracy)
        writer.name("alt")
        floatAdapter.toJson(writer, value.altitude)
        writer.name("coords")
        coordsAdapter.toJson(writer, value.coords)
        writer.name("bearing")
        floatAdapter.toJson(writer, value.bearing)
        writer.name("speed")
        floatAdapter.toJson(writer, value.speed)
        writer.name("networks")
        networksAdapter.toJson(writer, value.networks)
        writer.endObject()
    }

    /**
     * 34 is the exact length of "GeneratedJsonAdapter(GpsTrackJson)": 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("GpsTrackJson").append(')')
    }
}
