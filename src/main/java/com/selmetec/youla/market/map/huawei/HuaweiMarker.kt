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
     * Id and position take part in equality and hashing. The icon is left out, since removal
     * matches rebuilt markers, which carry a new BitmapDescriptor.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HuaweiMarker

        if (id != other.id || position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * id.hashCode() + position.hashCode()
    }
}
