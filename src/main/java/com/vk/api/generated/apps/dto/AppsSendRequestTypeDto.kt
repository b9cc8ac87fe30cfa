/*
 * Defines the two send-request kinds as parcelable constants, each keeping its JSON name in value.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public enum class AppsSendRequestTypeDto(
    public val `value`: String,
) : Parcelable {
    /**
     * Gson maps JSON by this annotation, not by value, so both must match.
     */
    @SerializedName("invite")
    INVITE("invite"),
    @SerializedName("request")
    REQUEST("request"),
}
