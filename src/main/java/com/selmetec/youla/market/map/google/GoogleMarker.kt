package com.selmetec.youla.market.map.google

import com.selmetec.youla.base.map.model.Anchor
import com.selmetec.youla.location.common.data.model.Location
import com.google.android.gms.maps.model.BitmapDescriptor

data class GoogleMarker(
    val id: String,
    val position: Location,
    val iconDescriptor: BitmapDescriptor? = null,
    val iconAnchor: Anchor? = null,
    val zIndex: Int = 0
) {
    /**
     * Equality and hashCode use id and position. The icon is left out: a rebuilt marker gets a new
     * BitmapDescriptor, which compares by identity, and removal matches rebuilt markers.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != GoogleMarker::class.java) return false
        other as GoogleMarker
        return id == other.id && position == other.position
    }

    override fun hashCode(): Int {
        return 31 * id.hashCode() + position.hashCode()
    }
}
