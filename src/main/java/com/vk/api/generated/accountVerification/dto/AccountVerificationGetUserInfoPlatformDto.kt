/*
 * Gives the same two platforms, mobile and web, as a parcelable enum for Gson serialization.
 */
package com.vk.api.generated.accountVerification.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AccountVerificationGetUserInfoPlatformDto(
    val value: String,
) : Parcelable {
    /**
     * Gson reads and writes this exact lowercase string rather than the uppercase constant name.
     */
    @SerializedName("mobile")
    MOBILE("mobile"),
    @SerializedName("web")
    WEB("web"),
}
