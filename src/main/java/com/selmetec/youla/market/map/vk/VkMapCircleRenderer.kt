/*
 * Draws circles on the map as one CircleSource and one fill layer, plus a line layer when a stroke
 * color is set. The source is keyed by the center's string form, and the layer ids are built from
 * that same key. Removal derives the layer ids again from the center, so a circle passed to
 * removeCircle matches by center alone.
 */
package com.selmetec.youla.market.map.vk

import androidx.annotation.ColorInt
import com.selmetec.youla.base.map.model.Circle
import com.selmetec.youla.base.utils.ktx.pxFToDp
import ru.pelraro.maps.data.layers.CircleSource
import ru.pelraro.maps.data.layers.FillLayer
import ru.pelraro.maps.data.layers.FillPaintProperties
import ru.pelraro.maps.data.layers.LineLayer
import ru.pelraro.maps.data.layers.LinePaintProperties
import ru.pelraro.maps.data.layers.PaintColor
import ru.pelraro.maps.data.layers.PaintOpacity
import ru.pelraro.maps.sdk.Map

class VkMapCircleRenderer(
    val map: Map
) {
    // Drops the alpha byte: "#RRGGBB"
    private fun @receiver:ColorInt Int.colorToHex() = String.format("#%06x", this and 0xFFFFFF)

    fun addCircle(circle: Circle) {
        val id = circle.center.toString()
        val latLon = circle.center.toLatLng()

        // The source is registered first under id, and both layers below refer to it through
        // sourceId.
        map.addMapDataSource(
            CircleSource(
                id,
                latLon,
                circle.radiusMeters,
                500,
            )
        )
        map.addLayer(
            FillLayer(
                layerId = "circle_fill_$id",
                sourceId = id,
                paintProperties = FillPaintProperties(
                    fillColor = PaintColor.CustomColor(circle.color.fillColor.colorToHex()),
                    fillOpacity = PaintOpacity.CustomOpacity(circle.color.fillOpacity)
                )
            )
        )
        // The line layer is added only for a non-null strokeColor. Its width is converted from
        // pixels to dp, and its opacity is fixed at full.
        circle.color.strokeColor?.let { strokeColor ->
            map.addLayer(
                LineLayer(
                    layerId = "circle_stroke_$id",
                    sourceId = id,
                    LinePaintProperties(
                        lineColor = PaintColor.CustomColor(strokeColor.colorToHex()),
                        lineWidth = circle.strokeWidthPx.pxFToDp,
                        lineOpacity = PaintOpacity.CustomOpacity(1f)
                    )
                )
            )
        }
    }

    /**
     * The stroke layer id is removed even for a circle that was added without one.
     */
    fun removeCircle(circle: Circle) {
        val id = circle.center.toString()
        map.removeLayer("circle_stroke_$id")
        map.removeLayer("circle_fill_$id")
    }
}
