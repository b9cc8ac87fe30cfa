/*
 * Reads and writes JsonEvent through Moshi's streaming reader and writer, handing each field to a
 * delegate adapter chosen by its type. fromJson matches each key to an index through options,
 * rejects an explicit JSON null for any field, and clears one bit of mask0 for each field it
 * reads. If all ten fields were read it calls the primary constructor; otherwise it calls Kotlin's
 * defaults constructor by reflection and passes the mask so that missing fields take their
 * declared defaults. That constructor is looked up once and cached in constructorRef. toJson
 * always writes all ten keys in a fixed order.
 */
package ru.brisarex.geo.mapssdk.map.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonEvent>() {

    /**
     * The order of these names fixes the indices that selectName returns (0 is bearing, 9 is
     * center), so reordering them means renumbering the when branches in fromJson; "uiCoords" is
     * the JSON key for screenCoords.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bearing",
        "coords", "uiCoords", "type", "userInitiated", "zoom", "markerId", "bounds",
        "scale", "center"
    )

    /**
     * One Double adapter is shared by bearing, zoom and scale.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "bearing")

    /**
     * Shared by both coords and center.
     */
    private val coordsAdapter: JsonAdapter<Coords> =
        moshi.adapter(Coords::class.java, emptySet(), "coords")

    /**
     * Types.arrayOf with javaObjectType yields a boxed Double[] type, which matches Kotlin's
     * Array<Double> rather than a primitive double[].
     */
    private val screenCoordsAdapter: JsonAdapter<Array<Double>> =
        moshi.adapter(
            Types.arrayOf(Double::class.javaObjectType),
            emptySet(), "screenCoords"
        )

    private val typeAdapter: JsonAdapter<JsonEventType> =
        moshi.adapter(JsonEventType::class.java, emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "userInitiated")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "markerId")

    private val boundsAdapter: JsonAdapter<MapBounds> =
        moshi.adapter(MapBounds::class.java, emptySet(), "bounds")

    override fun toString(): String = "GeneratedJsonAdapter(JsonEvent)"

    override fun fromJson(reader: JsonReader): JsonEvent {
        // Parameters that are primitive in the constructor start at a non-null placeholder because
        // reflection cannot pass null for them; for any field not read, the mask makes the
        // constructor ignore the placeholder.
        var bearing: Double? = 0.0
        var coords: Coords? = null
        var screenCoords: Array<Double>? = null
        var type: JsonEventType? = null
        var userInitiated: Boolean? = false
        var zoom: Double? = 0.0
        var markerId: String? = null
        var bounds: MapBounds? = null
        var scale: Double? = 0.0
        var center: Coords? = null
        // Starts with all bits set and loses bit n when field n is read; for example, reading only
        // bearing and zoom clears bits 0 and 5, leaving ~0x21, which is -34.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value so the reader stays on the
                    // next name; a repeated known key simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is never replaced by the default: Util.unexpectedNull builds a
                    // JsonDataException naming both the property and the JSON key.
                    bearing = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bearing", "bearing", reader
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    coords = coordsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "coords", "coords", reader
                    )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // The error names the Kotlin property screenCoords and the JSON key uiCoords,
                    // which differ here.
                    screenCoords =
                        screenCoordsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "screenCoords",
                            "uiCoords",
                            reader
                        )
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    userInitiated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userInitiated",
                        "userInitiated", reader
                    )
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    zoom = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "zoom",
                        "zoom", reader
                    )
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    markerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "markerId",
                        "markerId", reader
                    )
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    bounds = boundsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bounds",
                        "bounds", reader
                    )
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    scale = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "scale",
                        "scale", reader
                    )
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    center = coordsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "center",
                        "center", reader
                    )
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // All ten fields present: use the primary constructor, otherwise the defaults constructor
        return if (mask0 == 0x3ff.inv()) {
            // This branch is reached only when bits 0 to 9 are all cleared, meaning every local
            // was assigned, so none of the !! operators can fail.
            JsonEvent(
                bearing = bearing!!,
                coords = coords!!,
                screenCoords = screenCoords!!,
                type = type!!,
                userInitiated = userInitiated!!,
                zoom = zoom!!,
                markerId = markerId!!,
                bounds = bounds!!,
                scale = scale!!,
                center = center!!
            )
        } else {
            // Kotlin's defaults constructor takes the ten parameters plus an Int bitmask and a
            // DefaultConstructorMarker; if two threads make their first call at the same moment,
            // each may look it up and store it, and the last write wins.
            val localConstructor: Constructor<JsonEvent> = this.constructorRef
                ?: JsonEvent::class.java.getDeclaredConstructor(
                    Double::class.java,
                    Coords::class.java,
                    Array<Double>::class.java,
                    JsonEventType::class.java,
                    Boolean::class.java,
                    Double::class.java,
                    String::class.java,
                    MapBounds::class.java,
                    Double::class.java,
                    Coords::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // A set bit in the mask tells the constructor to use the declared default for that
            // parameter; for example, with only "type" and "zoom" present, bits 3 and 5 are
            // cleared and bearing becomes 0.0, markerId becomes "" and so on.
            localConstructor.newInstance(
                bearing,
                coords,
                screenCoords,
                type,
                userInitiated,
                zoom,
                markerId,
                bounds,
                scale,
                center,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Volatile, so a constructor cached by one thread is visible to other threads without locking.
     */
    @Volatile
    private var constructorRef: Constructor<JsonEvent>? = null

    /**
     * A null value throws instead of writing a JSON null; callers that need null output must wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: JsonEvent?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Writes every field whatever its value, using the same delegate adapters as fromJson,
        // with screenCoords under the key "uiCoords".
        writer.beginObject()
        writer.name("bearing")
        doubleAdapter.toJson(writer, value_.bearing)
        writer.name("coords")
        coordsAdapter.toJson(writer, value_.coords)
        writer.name("uiCoords")
        screenCoordsAdapter.toJson(writer, value_.screenCoords)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("userInitiated")
        booleanAdapter.toJson(writer, value_.userInitiated)
        writer.name("zoom")
        doubleAdapter.toJson(writer, value_.zoom)
        writer.name("markerId")
        stringAdapter.toJson(writer, value_.markerId)
        writer.name("bounds")
        boundsAdapter.toJson(writer, value_.bounds)
        writer.name("scale")
        doubleAdapter.toJson(writer, value_.scale)
        writer.name("center")
        coordsAdapter.toJson(writer, value_.center)
        writer.endObject()
    }
}
