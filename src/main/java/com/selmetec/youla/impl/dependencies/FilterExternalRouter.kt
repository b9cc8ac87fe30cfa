/*
 * Defines the navigation contract through which the filter feature opens the location picker,
 * location list, field selection, address subway and select dialog screens. attachActivity and
 * detachActivity give the implementation a BaseActivity to work with and take it away again.
 */
package com.selmetec.youla.impl.dependencies

import com.selmetec.youla.impl.internal.domain.model.FilterRouteEvent
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.adapters.bubble.SelectableBubbleItem

interface FilterExternalRouter {

    /**
     * onPicked receives the position the user chose; this is the only method here that hands a
     * result back to the caller.
     */
    fun showSelectDialogFragment(route: FilterRouteEvent.ShowSelectDialogFragment, onPicked: (position: Int) -> Unit)

    fun showLocation(
            title: String,
            applyButtonText: String,
            showSearchCounter: Boolean,
            radiusList: List<SelectableBubbleItem>,
            addNewAddress: Boolean,
            startLocation: ExtendedLocation,
            isDialog: Boolean
    )

    fun showLocationList()

    fun showFieldSelectActivity(route: FilterRouteEvent.ShowFieldSelectActivity)

    fun showAddressSubwayActivity(location: ExtendedLocation)

    fun attachActivity(activity: BaseActivity)

    fun detachActivity()
}
