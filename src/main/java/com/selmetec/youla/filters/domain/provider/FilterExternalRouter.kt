/*
 * Declares the navigation that filter screens hand off outside themselves: field selection,
 * location and radius picking, the location list, select dialogs and subway addresses. An
 * implementation needs an attached activity between attachActivity and detachActivity.
 * showSelectDialogFragment reports the chosen index through its callback.
 */
package com.selmetec.youla.filters.domain.provider

import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.adapters.SelectableBubbleItem
import com.selmetec.youla.impl.internal.domain.model.FilterRouteEvent
import com.selmetec.youla.models.entity.ExtendedLocation

interface FilterExternalRouter {

    fun attachActivity(activity: BaseActivity)

    fun detachActivity()

    fun showFieldSelectActivity(route: FilterRouteEvent.ShowFieldSelectActivity)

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

    fun showSelectDialogFragment(route: FilterRouteEvent.ShowSelectDialogFragment, onPicked: (Int) -> Unit)

    fun showAddressSubwayActivity(location: ExtendedLocation)

}
