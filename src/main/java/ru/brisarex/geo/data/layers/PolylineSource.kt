/*
 * Map data source that holds its polyline data as one string, under an id.
 */
package ru.brisarex.geo.data.layers

data class PolylineSource(
    override val id: String,
    val polylineData: String
) : MapDataSource()
