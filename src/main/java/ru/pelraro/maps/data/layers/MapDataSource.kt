/*
 * Sealed base for map data sources, so every subclass must supply a string id.
 */
package ru.pelraro.maps.data.layers

sealed class MapDataSource {

    abstract val id: String
}
