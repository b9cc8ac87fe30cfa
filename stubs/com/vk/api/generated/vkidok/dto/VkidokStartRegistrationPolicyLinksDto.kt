// Stand-in for the maker's generated API model com.vk.api.generated.vkidok.dto.VkidokStartRegistrationPolicyLinksDto (a link of the sign-up policy).
package com.vk.api.generated.vkidok.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VkidokStartRegistrationPolicyLinksDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String,
) : Parcelable
