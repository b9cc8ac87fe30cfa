/*
 * A Layer fixed to the Fill rendering type that accepts only fill paint properties.
 */
package ru.pelraro.maps.data.layers

class FillLayer(layerId: String, sourceId: String, paintProperties: FillPaintProperties) : Layer(RenderingType.Fill, layerId, sourceId, paintProperties)
