/*
 * Route events the realty location screen emits to navigate: show a fragment or search, pick
 * subways, show a snackbar, or finish with a result.
 */
package com.selmetec.youla.features.realty.choose.data

import androidx.annotation.DrawableRes
import com.selmetec.youla.features.dynamic.presentation.model.SubwayItem
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.common.data.model.Location
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.model.AbsDynamicItem

interface RealtyChooseLocationRouteEvent : RouteEvent {
    class ShowFragment(
        val location: Location
    ) : RealtyChooseLocationRouteEvent

    /**
     * The items are an ArrayList rather than a List, and lint checks the home button value as a
     * drawable resource id.
     */
    class FinishWithResult(
        @DrawableRes val extraHomeButtonRes: Int,
        val isRoot: Boolean,
        val categoryTitle: String?,
        val categorySlug: String?,
        val subCategorySlug: String?,
        val items: ArrayList<AbsDynamicItem>
    ) : RealtyChooseLocationRouteEvent

    /**
     * Returns a single location, unlike FinishWithResult, which returns dynamic items and category
     * fields.
     */
    class FinishWithLocationResult(
        val resultLocation: ExtendedLocation
    ) : RealtyChooseLocationRouteEvent

    class ShowLocationSearch(
        val currentLocation: ExtendedLocation,
        val startLocation: ExtendedLocation
    ) : RealtyChooseLocationRouteEvent

    class ShowSubwayActivity(
        val dynamicItems: List<AbsDynamicItem>,
        val subwayItems: List<SubwayItem>
    ) : RealtyChooseLocationRouteEvent

    /**
     * onAccept is a lambda, so this event passes behaviour, not only data, to whatever shows the
     * snackbar.
     */
    class ShowSnackBar(
        val message: String,
        val onAccept: () -> Unit
    ) : RealtyChooseLocationRouteEvent
}
