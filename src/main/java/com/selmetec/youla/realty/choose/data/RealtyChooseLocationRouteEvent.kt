/*
 * Sealed set of navigation and result events for the location chooser, each class carrying only
 * the data its target needs. Because the interface is sealed, a when over it can be exhaustive
 * without an else branch. These are plain classes, not data classes, so two events compare equal
 * only if they are the same instance.
 */
package com.selmetec.youla.realty.choose.data

import androidx.annotation.DrawableRes
import com.selmetec.youla.location.Location
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.models.dynamic.AbsDynamicItem
import com.selmetec.youla.features.dynamic.presentation.model.SubwayItem
import com.selmetec.youla.models.entity.ExtendedLocation

sealed interface RealtyChooseLocationRouteEvent : RouteEvent {
    class ShowSubwayActivity(
        val dynamicItems: List<AbsDynamicItem>,
        val subwayItems: List<SubwayItem>
    ) : RealtyChooseLocationRouteEvent

    class ShowFragment(
        val location: Location
    ) : RealtyChooseLocationRouteEvent

    class ShowLocationSearch(
        val currentLocation: ExtendedLocation,
        val startLocation: ExtendedLocation
    ) : RealtyChooseLocationRouteEvent

    /**
     * Carries a callback rather than plain data, so whoever handles the event holds a reference to
     * the sender's code and decides when to call onAccept.
     */
    class ShowSnackBar(
        val message: String,
        val onAccept: () -> Unit,
    ) : RealtyChooseLocationRouteEvent

    class FinishWithLocationResult(
        val resultLocation: ExtendedLocation
    ) : RealtyChooseLocationRouteEvent

    /**
     * items is an ArrayList rather than a List, unlike the other events.
     */
    class FinishWithResult(
        @DrawableRes
        val extraHomeButtonRes: Int,
        val isRoot: Boolean,
        val categoryTitle: String?,
        val categorySlug: String?,
        val subCategorySlug: String?,
        val items: ArrayList<AbsDynamicItem>
    ) : RealtyChooseLocationRouteEvent
}
