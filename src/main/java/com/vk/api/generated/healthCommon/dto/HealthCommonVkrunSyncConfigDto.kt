/*
 * Pairs a top-level enabled flag with a required background config, whose own is_enabled flag and
 * schedule are stored separately from this flag.
 */
package com.vk.api.generated.healthCommon.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HealthCommonVkrunSyncConfigDto(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("background")
    val background: HealthCommonVkrunSyncBackgroundConfigDto
) : Parcelable
