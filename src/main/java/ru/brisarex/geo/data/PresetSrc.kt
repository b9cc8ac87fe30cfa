/*
 * ImageSrcValue variant wrapping a MarkerImage preset instead of a resource id.
 */
package ru.brisarex.geo.data

class PresetSrc(val image: MarkerImage): ImageSrcValue
