/*
 * A map data source that carries GeoJSON as raw bytes under an id.
 */
package ru.pelraro.maps.data.layers

data class GeojsonSource(override val id: String, val geojsonData: ByteArray) : MapDataSource() {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GeojsonSource

        if (id != other.id) return false
        if (!geojsonData.contentEquals(other.geojsonData)) return false

        return true
    }

    /**
     * Hashes the array by content, so sources that are equal under equals get the same hash code.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + geojsonData.contentHashCode()
        return result
    }
}
