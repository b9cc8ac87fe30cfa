/*
 * Describes one map marker by id, location and image source, centered by default.
 */
package ru.pelraro.maps.data

data class MarkerEntity(
    val id: String,
    val coordinates: MapLocation,
    val imageSrc: ImageSrcValue,
    val alignment: ImageAlignment = ImageAlignment.Center(),
)
