/*
 * An image source that picks one of the built-in MarkerImage values.
 */
package ru.pelraro.maps.data

class PresetSrc(val image: MarkerImage) : ImageSrcValue
