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
     * Equality and hashCode use only position. Two markers at the same location are equal even
     * when their id, icon or zIndex differ, so hash-based collections keep just one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != GoogleMarker::class.java) return false
        other as GoogleMarker
        return position == other.position
    }

    override fun hashCode(): Int {
        return position.hashCode()
    }
}
