/*
 * Parcelable action with no constructor properties, so parceling it writes no fields.
 */
package com.selmetec.youla.base.action.api.model

import com.selmetec.youla.base.action.api.model.base.Action

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class AppNotificationSettingsAction : Action {

    /**
     * Set again on each rebuilt copy, so the id is -1 after a round trip.
     */
    @IgnoredOnParcel
    override val id: Int = -1
    override var analytics: String? = null
}
