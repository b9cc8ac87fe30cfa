/*
 * Holds a background sync flag and an optional list of schedule strings, each mapped from its JSON
 * key by Gson.
 */
package com.vk.api.generated.healthCommon.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Schedule defaults to null, so readers must null-check it before using its entries.
 */
@Parcelize
data class HealthCommonVkrunSyncBackgroundConfigDto(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("schedule")
    val schedule: List<String>? = null
) : Parcelable
