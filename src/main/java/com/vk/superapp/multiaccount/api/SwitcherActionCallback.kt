/*
 * Parcelable callback whose switch-account hook does nothing unless a subclass overrides it.
 */
package com.vk.superapp.multiaccount.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class SwitcherActionCallback : Parcelable {
    open fun onSwitchAccountAction(selectedUser: MultiAccountUser) = Unit
}
