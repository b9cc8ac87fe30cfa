/*
 * Layer that pairs a source id with fill paint, with the rendering type fixed to Fill.
 */
package ru.brisarex.geo.data.layers

class FillLayer(
    layerId: String,
    sourceId: String,
    paintProperties: FillPaintProperties
): Layer(RenderingType.Fill, layerId, sourceId, paintProperties)
