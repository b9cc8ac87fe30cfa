/*
 * Reads and writes [MapBounds] as an object with keys _sw and _ne, each decoded by the [Coords]
 * adapter. Both keys are optional because MapBounds gives them defaults. fromJson records which
 * keys were seen in a bit mask. When either key is missing, it calls the synthetic
 * default-argument constructor through reflection so that Kotlin fills in the missing values.
 * toJson always writes both keys.
 */
package ru.brisarex.geo.mapssdk.map.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MapBoundsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MapBounds>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_sw", "_ne")

    private val coordsAdapter: JsonAdapter<Coords> = moshi.adapter(
        Coords::class.java,
        emptySet(),
        "southwest",
    )

    /**
     * Caches the default-argument constructor. Volatile makes a constructor found on one thread
     * visible to the others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MapBounds>? = null

    override fun toString(): String {
        return StringBuilder(
            31,
        ).append("GeneratedJsonAdapter(").append("MapBounds").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): MapBounds {
        var southwestCoords: Coords? = null
        var northeastCoords: Coords? = null

        reader.beginObject()
        // All bits start set. Bit 0 is cleared when _sw is read and bit 1 when _ne is read; a bit
        // left set tells the default constructor to use that parameter's default.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    southwestCoords =
                        coordsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("southwest", "_sw", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    northeastCoords =
                        coordsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("northeast", "_ne", reader)
                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Both bits cleared means both keys were present: -1 with bits 0 and 1 cleared is
        // 0xFFFFFFFC. The primary constructor is then called directly, without reflection.
        if (mask == 0xFFFFFFFC.toInt()) {
            return MapBounds(
                southwestCoords!!,
                northeastCoords!!,
            )
        }

        var localConstructor = constructorRef

        if (localConstructor == null) {
            val constructorParams = arrayOf(
                Coords::class.java,
                Coords::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )

            localConstructor = MapBounds::class.java.getDeclaredConstructor(
                *constructorParams,
            )
            constructorRef = localConstructor
        }

        // A missing value is passed as null, and its set mask bit makes the constructor substitute
        // Coords(). The trailing null fills the marker parameter. For example, only _sw present
        // leaves mask -2, so northeast takes its default.
        return localConstructor.newInstance(
            southwestCoords,
            northeastCoords,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MapBounds?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("_sw")
        coordsAdapter.toJson(writer, value_.southwest)
        writer.name("_ne")
        coordsAdapter.toJson(writer, value_.northeast)
        writer.endObject()
    }
}
