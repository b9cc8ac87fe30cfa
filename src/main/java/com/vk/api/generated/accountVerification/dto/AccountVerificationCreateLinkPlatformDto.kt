/*
 * Names the two platforms, mobile and web, as an enum that Gson can serialize and Android can
 * parcel.
 */
package com.vk.api.generated.accountVerification.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AccountVerificationCreateLinkPlatformDto(
    val value: String,
) : Parcelable {
    /**
     * Gson matches this lowercase string, not the constant name, when reading or writing JSON.
     */
    @SerializedName("mobile")
    MOBILE("mobile"),
    @SerializedName("web")
    WEB("web"),
}
