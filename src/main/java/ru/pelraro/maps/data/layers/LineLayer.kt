/*
 * A Layer fixed to the Line rendering type that accepts only line paint properties.
 */
package ru.pelraro.maps.data.layers

class LineLayer(layerId: String, sourceId: String, paintProperties: LinePaintProperties) : Layer(RenderingType.Line, layerId, sourceId, paintProperties)
