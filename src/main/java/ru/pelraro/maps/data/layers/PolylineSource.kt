/*
 * A map data source holding its id and one polyline as a plain string.
 */
package ru.pelraro.maps.data.layers

data class PolylineSource(
    override val id: String,
    val polylineData: String
) : MapDataSource()
