/*
 * Parcelable key/URL pair read by Gson, one element of the response's urls list.
 */
package com.vk.api.generated.multiaccount.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both fields are nullable and may be absent.
 */
@Parcelize
data class MultiaccountGetRelatedUserUrlsUrlsObjectDto(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("url")
    val url: String? = null
) : Parcelable
