/*
 * Parcelable, Gson-mapped enum of three platform constants whose serialized name and value string
 * both equal the constant name.
 */
package com.vk.api.generated.auth.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
public enum class AuthExternalFlowOutPlatformDto(
    public val value: String
) : Parcelable {
    @SerializedName("MOBILE")
    MOBILE("MOBILE"),
    @SerializedName("WEB")
    WEB("WEB"),
    @SerializedName("WEB_MOBILE")
    WEB_MOBILE("WEB_MOBILE")
}
