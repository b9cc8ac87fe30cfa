/*
 * Turns a delivery point into a map marker. The runtime class of the point's service type picks a
 * pair of vector drawables, and the selection flag picks one drawable from that pair and one of
 * two anchors. The point's id and its converted location fill in the rest of the marker. A service
 * type that is missing from the lookup table makes map throw IllegalArgumentException.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.point

import androidx.annotation.DrawableRes
import com.selmetec.youla.base.map.model.Anchor
import com.selmetec.youla.base.map.model.Marker
import com.selmetec.youla.delivery.api.model.DeliveryPoint
import com.selmetec.youla.delivery.api.model.DeliveryServiceType
import com.selmetec.youla.delivery.impl.R
import com.selmetec.youla.utils.ktx.toLocation
import javax.inject.Inject

internal class DeliveryPointMarkerMapper @Inject constructor() {

    /**
     * Unselected pins use normalAnchor and selected pins use selectedAnchor, so the two pin states
     * differ only in x.
     */
    private val normalAnchor = Anchor(0.8f, 0.5f)
    private val selectedAnchor = Anchor(0.92f, 0.5f)

    /**
     * Lookup in map uses the exact runtime class of point.service, so a subclass of any of these
     * three types is not found and throws.
     */
    private val iconsByService: Map<Class<out DeliveryServiceType>, IconPair> = mapOf(
        DeliveryServiceType.Boxberry::class.java to IconPair(
            icon = R.drawable.pin_delivery_point_boxberry,
            selectedIcon = R.drawable.pin_delivery_point_boxberry_selected,
        ),
        DeliveryServiceType.Cdek::class.java to IconPair(
            icon = R.drawable.pin_delivery_point_cdek,
            selectedIcon = R.drawable.pin_delivery_point_cdek_selected,
        ),
        DeliveryServiceType.Unknown::class.java to IconPair(
            icon = R.drawable.pin_delivery_point_unknown,
            selectedIcon = R.drawable.pin_delivery_point_unknown_selected,
        ),
    )

    fun map(point: DeliveryPoint, isSelected: Boolean): Marker {
        // For example, a Cdek point with isSelected true yields the selected Cdek drawable. Only a
        // missing key yields null here, because select always returns a value.
        val icon = iconsByService[point.service.javaClass]?.select(isSelected)
            ?: throw IllegalArgumentException("Unsupported DeliveryServiceType ${point.service::class.java.simpleName}")
        return Marker(
            id = point.id,
            position = point.location.toLocation(),
            iconRes = Marker.IconRes.VectorDrawable(res = icon),
            iconAnchor = if (isSelected) selectedAnchor else normalAnchor,
        )
    }

    /**
     * Holds both drawable ids for one service. select returns selectedIcon for true and icon for
     * false.
     */
    private class IconPair(
        @DrawableRes private val icon: Int,
        @DrawableRes private val selectedIcon: Int,
    ) {
        fun select(isSelected: Boolean): Int {
            return if (isSelected) {
                selectedIcon
            } else {
                icon
            }
        }
    }
}
