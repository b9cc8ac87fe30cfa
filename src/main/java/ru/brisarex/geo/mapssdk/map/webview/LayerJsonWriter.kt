/*
 * Serializes a map layer into a JSON object holding its id, source id, rendering type and paint
 * properties, writing into a caller's Moshi JsonWriter. Implementers inherit writeLayer as a
 * default method. It takes the type string and the paint map from the companion encoder and embeds
 * the map as a nested value. Each paint value is either a literal constant or an expression that
 * reads a field of the source's features.
 */
package ru.brisarex.geo.mapssdk.map.webview

import com.squareup.moshi.JsonWriter
import java.io.IOException
import ru.brisarex.geo.data.layers.FillPaintProperties
import ru.brisarex.geo.data.layers.Layer
import ru.brisarex.geo.data.layers.LinePaintProperties
import ru.brisarex.geo.data.layers.PaintColor
import ru.brisarex.geo.data.layers.PaintOpacity
import ru.brisarex.geo.data.layers.PaintProperties
import ru.brisarex.geo.data.layers.RenderingType

internal interface LayerJsonWriter {
    @Throws(IOException::class)
    fun writeLayer(writer: JsonWriter, value: Layer?) {
        // A null layer becomes a JSON null and no object is opened.
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        writer.name("id")
        writer.value(value.layerId)

        writer.name("sourceID")
        writer.value(value.sourceId)

        writer.name("type")
        writer.value(typeName(value.type))

        writer.name("paint")
        // jsonValue writes the map as a nested object, so the keys built by encodeProperties
        // appear verbatim under paint.
        writer.jsonValue(encodeProperties(value.paintProperties))
        writer.endObject()
    }

    companion object PaintPropertiesEncoder {

        fun typeName(type: RenderingType): String {
            // There is no else branch, so every RenderingType must be listed here for this when to
            // compile.
            return when (type) {
                RenderingType.Fill -> "fill"
                RenderingType.Line -> "line"
            }
        }

        // Source-driven values are encoded as ["get", field] expressions
        fun encodeProperties(paintProperties: PaintProperties): Map<String, Any> {
            return when (paintProperties) {
                is FillPaintProperties -> {
                    mapOf(
                        "fill-color" to if (paintProperties.fillColor is PaintColor.CustomColor) {
                            paintProperties.fillColor.color
                        } else {
                            arrayListOf("get", (paintProperties.fillColor as PaintColor.SourceColor).colorField)
                        },
                        "fill-opacity" to if (paintProperties.fillOpacity is PaintOpacity.CustomOpacity) {
                            paintProperties.fillOpacity.opacity
                        } else {
                            arrayListOf("get", (paintProperties.fillOpacity as PaintOpacity.SourceOpacity).opacityField)
                        },
                    )
                }
                is LinePaintProperties -> {
                    // Unlike the fill map this one is mutable, so the optional dash array can be
                    // added after construction.
                    val map = mutableMapOf<String, Any>(
                        "line-color" to if (paintProperties.lineColor is PaintColor.CustomColor) {
                            paintProperties.lineColor.color
                        } else {
                            arrayListOf("get", (paintProperties.lineColor as PaintColor.SourceColor).colorField)
                        },
                        "line-width" to paintProperties.lineWidth,
                        "line-opacity" to if (paintProperties.lineOpacity is PaintOpacity.CustomOpacity) {
                            paintProperties.lineOpacity.opacity
                        } else {
                            arrayListOf("get", (paintProperties.lineOpacity as PaintOpacity.SourceOpacity).opacityField)
                        }
                    )

                    // The dash array is included only when both entries are positive: (4, 2)
                    // yields [4, 2], while (0, 2) leaves the key out.
                    if (paintProperties.lineDasharray.first.toFloat() > 0f &&
                        paintProperties.lineDasharray.second.toFloat() > 0f) {
                        map["line-dasharray"] =
                            arrayListOf(paintProperties.lineDasharray.first, paintProperties.lineDasharray.second)
                    }
                    map
                }
                // PaintProperties is an open interface; a layer of another kind carries no paint.
                else -> emptyMap()
            }
        }
    }
}
