// Stand-in for the VK API DTO com.vk.api.generated.apps.dto.AppsAppAdConfigDto (the maker's generated API model): the ad settings of an app.
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppsAppAdConfigDto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("ads_external_id")
    val adsExternalId: Int? = null,
    @SerializedName("test_mode")
    val testMode: Boolean? = null,
    @SerializedName("mob_web_enabled")
    val mobWebEnabled: Boolean? = null,
) : Parcelable
