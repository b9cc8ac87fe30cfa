/*
 * Defines an action with an edit-mode flag and an optional nested action, and Parcelize writes
 * both. The id is fixed at -1, and analytics is not in the constructor, so its value is not
 * written.
 */
package com.selmetec.youla.actions

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class PhoneAuthAction (
        val withEditMode: Boolean,
        val action: Action? = null
) : Action {

    @IgnoredOnParcel
    override val id = -1

    override var analytics: String? = null

    override fun describeContents() = 0
}
