/*
 * Defines a parcelable action whose id is fixed at -1. Parcelize writes only primary-constructor
 * properties and this class has none, so a set analytics value is not carried through a parcel.
 */
package com.selmetec.youla.actions

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class AppNotificationSettingsAction : Action {

    @IgnoredOnParcel
    override val id = -1

    override var analytics: String? = null

    override fun describeContents() = 0
}
