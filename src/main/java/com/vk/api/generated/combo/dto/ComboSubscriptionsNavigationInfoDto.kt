/*
 * Holds two Boolean flags parsed by Gson from "is_enabled" and "is_show", and can be passed
 * between Android components as a Parcelable.
 */
package com.vk.api.generated.combo.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class ComboSubscriptionsNavigationInfoDto(
    @SerializedName("is_enabled")
    public val isEnabled: Boolean,
    @SerializedName("is_show")
    public val isShow: Boolean,
) : Parcelable
