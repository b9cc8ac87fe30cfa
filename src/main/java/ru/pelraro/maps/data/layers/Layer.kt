/*
 * Base for map layers, pairing a rendering type with layer and source ids and paint properties;
 * being sealed, it allows only a closed set of layer kinds.
 */
package ru.pelraro.maps.data.layers

sealed class Layer(val type: RenderingType, val layerId: String, val sourceId: String, val paintProperties: PaintProperties)
