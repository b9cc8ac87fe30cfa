/*
 * Wraps one sync config, read by Gson from the JSON key "sync" and passed between Android
 * components as a Parcelable.
 */
package com.vk.api.generated.healthCommon.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HealthCommonClientConfigVkstartWidgetDto(
    @SerializedName("sync")
    val sync: HealthCommonVkstartWidgetSyncConfigDto
) : Parcelable
