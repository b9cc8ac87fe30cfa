/*
 * Parcelable outcome of a phone change: Success carries the phone mask, while Error carries
 * nothing.
 */
package com.vk.superapp.browser.internal.ui.changephone

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface VkChangePhoneResult : Parcelable {

    @Parcelize
    class Success(val phoneMask: String) : VkChangePhoneResult

    @Parcelize
    object Error : VkChangePhoneResult
}
