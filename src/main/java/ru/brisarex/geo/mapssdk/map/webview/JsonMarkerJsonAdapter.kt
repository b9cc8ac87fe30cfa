/*
 * Reads and writes the JSON object for [JsonMarker] with Moshi, field by field and without
 * reflection. The options table fixes the seven key names and their indices. fromJson matches each
 * key to an index, decodes its value with one of three delegate adapters taken from the Moshi
 * instance at construction, and builds the marker only once all seven keys have been seen. toJson
 * writes the same seven keys in a fixed order with the same delegates, so its output read back by
 * fromJson gives the same values.
 */
package ru.brisarex.geo.mapssdk.map.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class JsonMarkerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JsonMarker>() {
    /**
     * Key order must match the indices in the when of fromJson: index 0 is "id" and 6 is
     * "offsetY". Reordering this list without changing the branches would put values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "image",
        "coords",
        "width",
        "height",
        "offsetX",
        "offsetY",
    )

    /**
     * One adapter serves both string fields, id and image.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * Decodes coords as a JSON array of strings; Types.arrayOf builds the Array<String> type that
     * Moshi needs to find the adapter.
     */
    private val stringArrayAdapter: JsonAdapter<Array<String>> = moshi.adapter(
        Types.arrayOf(String::class.java),
        emptySet(),
        "coords",
    )

    /**
     * One adapter serves all four Int fields: width, height, offsetX and offsetY.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "width",
    )

    override fun fromJson(reader: JsonReader): JsonMarker {
        // Each local stays null until its key appears, so a null after the loop means the key was
        // absent.
        var identifier: String? = null
        var imageUrl: String? = null
        var coordinates: Array<String>? = null
        var widthValue: Int? = null
        var heightValue: Int? = null
        var offsetXValue: Int? = null
        var offsetYValue: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed. A
            // repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once with unexpectedNull. An absent key
                // fails only after the whole object is read.
                0 ->
                    identifier =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )

                1 ->
                    imageUrl =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "image",
                            "image",
                            reader,
                        )

                2 ->
                    coordinates =
                        stringArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "coords",
                            "coords",
                            reader,
                        )

                3 ->
                    widthValue =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "width",
                            "width",
                            reader,
                        )

                4 ->
                    heightValue =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "height",
                            "height",
                            reader,
                        )

                5 ->
                    offsetXValue =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "offsetX",
                            "offsetX",
                            reader,
                        )

                6 ->
                    offsetYValue =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "offsetY",
                            "offsetY",
                            reader,
                        )

                -1 -> {
                    // Unknown keys are consumed together with their values and ignored, so extra
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace so the reader is positioned after this object for whatever
        // reads next.
        reader.endObject()

        // Every property is required. For example, an object with the six other keys but no
        // offsetY is read completely and then throws missingProperty for offsetY.
        return JsonMarker(
            id = identifier ?: throw Util.missingProperty("id", "id", reader),
            image = imageUrl ?: throw Util.missingProperty("image", "image", reader),
            coords = coordinates ?: throw Util.missingProperty("coords", "coords", reader),
            width = widthValue ?: throw Util.missingProperty("width", "width", reader),
            height = heightValue ?: throw Util.missingProperty("height", "height", reader),
            offsetX = offsetXValue ?: throw Util.missingProperty("offsetX", "offsetX", reader),
            offsetY = offsetYValue ?: throw Util.missingProperty("offsetY", "offsetY", reader),
        )
    }

    /**
     * Keys are written in the same order as options. Every field is always written because none of
     * them is nullable.
     */
    override fun toJson(writer: JsonWriter, value_: JsonMarker?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("coords")
        stringArrayAdapter.toJson(writer, value_.coords)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.name("offsetX")
        intAdapter.toJson(writer, value_.offsetX)
        writer.name("offsetY")
        intAdapter.toJson(writer, value_.offsetY)
        writer.endObject()
    }

    /**
     * 32 is only the builder's initial capacity; the result is GeneratedJsonAdapter(JsonMarker).
     */
    override fun toString(): String {
        return StringBuilder(
            32,
        ).append("GeneratedJsonAdapter(").append("JsonMarker").append(')').toString()
    }
}
