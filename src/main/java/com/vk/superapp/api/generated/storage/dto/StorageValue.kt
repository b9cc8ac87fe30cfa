package com.vk.superapp.api.generated.storage.dto

import com.google.gson.annotations.SerializedName

/**
 * @param key - Storage key
 * @param value - Storage value
 */
data class StorageValue(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String
)
