// Stand-in for the maker's auth SDK country entry (com.vk.auth.enterphone.choosecountry.Country): one country of the phone-code picker.
package com.vk.auth.enterphone.choosecountry

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Country(
    val id: Int,
    val phoneCode: String,
    val isoCode: String,
    val name: String
) : Parcelable {
    companion object {
        @JvmField
        val DEFAULT = Country(1, "7", "RU", "Russia")
    }
}
