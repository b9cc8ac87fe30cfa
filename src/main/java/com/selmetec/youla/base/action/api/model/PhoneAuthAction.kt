/*
 * Phone auth action that parcels an edit-mode flag and an optional follow-up action.
 */
package com.selmetec.youla.base.action.api.model

import com.selmetec.youla.base.action.api.model.base.Action

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class PhoneAuthAction(
    val withEditMode: Boolean,
    val action: Action? = null
) : Action {

    @IgnoredOnParcel
    override val id: Int = -1
    /**
     * Not a constructor property, so a rebuilt copy starts with null here.
     */
    override var analytics: String? = null
}
