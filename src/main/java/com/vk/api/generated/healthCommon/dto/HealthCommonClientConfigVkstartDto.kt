/*
 * Wraps the Vkstart sync config in a Parcelable that Gson fills from the JSON sync key.
 */
package com.vk.api.generated.healthCommon.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HealthCommonClientConfigVkstartDto(
    @SerializedName("sync")
    val sync: HealthCommonVkstartSyncConfigDto,
) : Parcelable
