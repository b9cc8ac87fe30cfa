/*
 * Holds one feature toggle read from JSON: key and enabled are non-null types, while value
 * defaults to null.
 */
package com.vk.api.generated.vkidok.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VkidokGetInitialDataFeatureToggleDto(
    @SerializedName("key")
    val key: String,
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("value")
    val value: String? = null,
) : Parcelable
