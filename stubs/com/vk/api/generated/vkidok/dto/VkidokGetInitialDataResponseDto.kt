// Stand-in for the maker's generated API model com.vk.api.generated.vkidok.dto.VkidokGetInitialDataResponseDto (the initial data of the sign-up screens).
package com.vk.api.generated.vkidok.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VkidokGetInitialDataResponseDto(
    @SerializedName("feature_toggles")
    val featureToggles: List<VkidokGetInitialDataFeatureToggleDto>? = null,
    @SerializedName("lang")
    val lang: List<VkidokGetInitialDataLangDto>? = null,
) : Parcelable
