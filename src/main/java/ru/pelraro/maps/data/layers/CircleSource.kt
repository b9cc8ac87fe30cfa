/*
 * A map data source that describes a circle by center, radius and step count.
 */
package ru.pelraro.maps.data.layers

import ru.pelraro.maps.data.LatLon

data class CircleSource(override val id: String, val center: LatLon, val radius: Double, val steps: Int) : MapDataSource()
