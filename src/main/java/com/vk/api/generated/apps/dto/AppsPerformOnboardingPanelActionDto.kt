/*
 * The hide and show actions for the onboarding panel, mapped from JSON by Gson and Parcelable.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Action type
 *
 */
@Parcelize
public enum class AppsPerformOnboardingPanelActionDto(
    public val value: String,
) : Parcelable {
    /**
     * Each constant's value equals its serialized name, so both forms give the same string.
     */
    @SerializedName("hide")
    HIDE("hide"),
    @SerializedName("show")
    SHOW("show"),
}
