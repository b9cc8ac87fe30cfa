// Stand-in for the VK API DTO com.vk.api.generated.superApp.dto.SuperAppGetBirthdayResponseDto (the maker's generated API model), named by
// SuperAppService: the birthday greeting answer. Only its text parts are carried (the mapper's image, app, button and item parts are not).
package com.vk.api.generated.superApp.dto

import com.google.gson.annotations.SerializedName

data class SuperAppGetBirthdayResponseDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("backgroung_lottie_url")
    val backgroungLottieUrl: String? = null,
)
