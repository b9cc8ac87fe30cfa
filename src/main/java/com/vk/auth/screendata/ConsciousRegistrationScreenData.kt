/*
 * Parcelable title and subtitle for a conscious-registration screen, with toString listing both
 * values.
 */
package com.vk.auth.screendata

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class ConsciousRegistrationScreenData(
    val title: String,
    val subtitle: String
) : Parcelable {
    override fun toString() = "ConsciousRegistrationScreenData(title=$title, subtitle=$subtitle)"
}
