package ru.pelraro.maps.data

/**
 * Markers drawn as numbered circles where they crowd; radius is how close (in pixels) markers must be to
 * join, and the colors are CSS colors of the circle's text and background.
 */
data class Cluster(
    val id: String,
    val markers: List<MarkerEntity>,
    val radius: Int,
    val textColor: String? = null,
    val backgroundColor: String? = null
)
