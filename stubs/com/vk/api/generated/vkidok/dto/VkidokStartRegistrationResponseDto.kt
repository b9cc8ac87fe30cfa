// Stand-in for the maker's generated API model com.vk.api.generated.vkidok.dto.VkidokStartRegistrationResponseDto (the answer to starting a sign-up).
package com.vk.api.generated.vkidok.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VkidokStartRegistrationResponseDto(
    @SerializedName("policy")
    val policy: VkidokStartRegistrationPolicyDto? = null,
) : Parcelable
