package ru.pelraro.maps.data.layers

/**
 * How a layer paints its shapes.
 */
sealed interface PaintProperties
