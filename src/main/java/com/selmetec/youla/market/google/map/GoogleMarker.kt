/*
 * Map marker description whose equals and hashCode use only position. Two markers at the same
 * Location are therefore equal even when their icons, anchors, data or z-index differ.
 */
package com.selmetec.youla.market.google.map

import com.selmetec.youla.base.map.model.Anchor
import com.selmetec.youla.location.Location
import com.google.android.gms.maps.model.BitmapDescriptor

data class GoogleMarker(
    val position: Location,
    val iconDescriptor: BitmapDescriptor? = null,
    val iconAnchor: Anchor? = null,
    val data: Any? = null,
    val zIndex: Int = 0
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != GoogleMarker::class.java) return false
        other as GoogleMarker
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        return position.hashCode()
    }

}
