package com.selmetec.youla.market.map.huawei

import com.selmetec.youla.base.map.model.Anchor
import com.selmetec.youla.location.common.data.model.Location
import com.huawei.hms.maps.model.BitmapDescriptor

data class HuaweiMarker(
    val id: String,
    val position: Location,
    val iconDescriptor: BitmapDescriptor? = null,
    val iconAnchor: Anchor? = null,
    val zIndex: Int = 0
) {
    /**
     * Only position takes part in equality and hashing. Markers at the same location are equal
     * even when id, icon or zIndex differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HuaweiMarker

        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        return position.hashCode()
    }
}
