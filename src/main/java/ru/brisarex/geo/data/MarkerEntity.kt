/*
 * One map marker: id, position, image source, and alignment defaulting to Center.
 */
package ru.brisarex.geo.data

data class MarkerEntity(
    val id: String,
    val coordinates: MapLocation,
    val imageSrc: ImageSrcValue,
    val alignment: ImageAlignment = ImageAlignment.Center()
)
