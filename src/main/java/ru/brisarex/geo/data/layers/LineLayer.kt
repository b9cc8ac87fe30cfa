/*
 * Layer that pairs a source id with line paint, with the rendering type fixed to Line.
 */
package ru.brisarex.geo.data.layers

class LineLayer(
    layerId: String,
    sourceId: String,
    paintProperties: LinePaintProperties
) : Layer(RenderingType.Line, layerId, sourceId, paintProperties)
