/*
 * The two places where an action may be shown, mapped from JSON by Gson and passed between Android
 * components as Parcelable.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Place id where action will be show
 *
 */
@Parcelize
public enum class AppsNeedToShowActionPlaceIdDto(
    public val value: String,
) : Parcelable {
    /**
     * Gson matches the JSON string "order" to this constant, the same string that value holds.
     */
    @SerializedName("order")
    ORDER("order"),
    @SerializedName("start")
    START("start"),
}
