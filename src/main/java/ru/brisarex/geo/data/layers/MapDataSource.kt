/*
 * Sealed base for map data sources, where each subtype supplies its own id.
 */
package ru.brisarex.geo.data.layers

sealed class MapDataSource {
    abstract val id: String
}
