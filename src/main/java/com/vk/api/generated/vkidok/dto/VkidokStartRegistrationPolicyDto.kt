/*
 * Holds a registration policy's link and resource lists, filled by Gson from the JSON keys "links"
 * and "resources", and passed between Android components as a Parcelable.
 */
package com.vk.api.generated.vkidok.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VkidokStartRegistrationPolicyDto(
    @SerializedName("links")
    val links: List<VkidokStartRegistrationPolicyLinksDto>,
    @SerializedName("resources")
    val resources: List<VkidokStartRegistrationPolicyResourcesDto>
) : Parcelable
