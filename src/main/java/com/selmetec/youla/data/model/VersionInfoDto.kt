/*
 * Gson model of a version notice, made Parcelable by @Parcelize, which writes only the four
 * constructor properties.
 */
package com.selmetec.youla.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

private const val NO_CANCELABLE_CODE = 1

@Parcelize
class VersionInfoDto(
    @SerializedName("title")
    val title: String,

    @SerializedName("message")
    val message: String,

    @SerializedName("code")
    val code: Int,

    @SerializedName("applicationId")
    val applicationId: String
) : Parcelable {

    /**
     * Left out of the parcel and computed again from code; a code of 1 makes it false and any
     * other value makes it true.
     */
    @IgnoredOnParcel
    val isCancelable: Boolean = code != NO_CANCELABLE_CODE
}
