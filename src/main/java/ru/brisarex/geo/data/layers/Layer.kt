/*
 * Sealed base that every layer extends, holding its rendering type, layer id, source id and paint
 * settings.
 */
package ru.brisarex.geo.data.layers

sealed class Layer(
    val type: RenderingType,
    val layerId: String,
    val sourceId: String,
    val paintProperties: PaintProperties
)
