/*
 * Map data source describing a circle by its center, radius and step count.
 */
package ru.brisarex.geo.data.layers

import ru.brisarex.geo.data.LatLon

data class CircleSource(
    override val id: String,
    val center: LatLon,
    val radius: Double,
    val steps: Int
) : MapDataSource()
