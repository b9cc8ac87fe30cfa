/*
 * Parcelable phone-and-sat pair that can travel in a Bundle; isPromoOk holds only when phone is
 * empty.
 */
package com.vk.whitelabelauth.di.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WhiteLabelAuthData(
    val phone: String,
    val sat: String
) : Parcelable {
    fun isPromoOk(): Boolean = phone.isEmpty()
}
