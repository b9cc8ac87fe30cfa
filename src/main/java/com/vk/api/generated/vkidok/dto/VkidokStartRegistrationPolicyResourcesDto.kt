/*
 * Carries a required name and value string, mapped by Gson from JSON keys and made Parcelable
 * through the parcelize plugin.
 */
package com.vk.api.generated.vkidok.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class VkidokStartRegistrationPolicyResourcesDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String,
) : Parcelable
