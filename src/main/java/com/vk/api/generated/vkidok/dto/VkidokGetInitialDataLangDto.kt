/*
 * Pairs a key with its string value, both non-null, and is Parcelable so Android can pass it
 * between components.
 */
package com.vk.api.generated.vkidok.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VkidokGetInitialDataLangDto(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String,
) : Parcelable
