/*
 * Holds one map marker's position, optional icon, anchor, attached payload and z-order, and
 * compares markers by position alone.
 */
package com.selmetec.youla.market.huawei.map

import com.selmetec.youla.base.map.model.Anchor
import com.selmetec.youla.location.Location
import com.huawei.hms.maps.model.BitmapDescriptor

data class HuaweiMarker(
    val position: Location,
    val iconDescriptor: BitmapDescriptor? = null,
    val iconAnchor: Anchor? = null,
    val data: Any? = null,
    val zIndex: Int = 0
) {
    // Markers are considered equal when they share the same position
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HuaweiMarker

        return position == other.position
    }

    override fun hashCode(): Int {
        // Hashing only the position keeps hashCode consistent with equals, so markers at the same
        // location collapse into one entry in hash-based sets or maps.
        return position.hashCode()
    }
}
