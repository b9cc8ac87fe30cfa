/*
 * Map data source carrying raw GeoJSON bytes under an id, with equality defined by the byte
 * content.
 */
package ru.brisarex.geo.data.layers

data class GeojsonSource(
    override val id: String,
    val geojsonData: ByteArray
) : MapDataSource() {
    /**
     * A data class compares array properties by reference, so this override compares the bytes
     * themselves instead.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GeojsonSource

        if (id != other.id) return false
        if (!geojsonData.contentEquals(other.geojsonData)) return false

        return true
    }

    /**
     * Uses the content hash so that sources with equal bytes, which are equal under equals, also
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + geojsonData.contentHashCode()
        return result
    }
}
