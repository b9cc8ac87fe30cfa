/*
 * Holds a Vkrun client config with a required sync setting and an optional live_activity_sec
 * value, both mapped by Gson.
 */
package com.vk.api.generated.healthCommon.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HealthCommonClientConfigVkrunDto(
    @SerializedName("sync")
    val sync: HealthCommonVkrunSyncConfigDto,
    @SerializedName("live_activity_sec")
    val liveActivitySec: Int? = null,
) : Parcelable
