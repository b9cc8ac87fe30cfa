/*
 * Gson-mapped, Parcelable response that groups two optional lists: plain key/URL entries and
 * key/URL entries tied to a related user ID.
 */
package com.vk.api.generated.multiaccount.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Either list stays null when its field is absent.
 */
@Parcelize
data class MultiaccountGetRelatedUserUrlsResponseDto(
    @SerializedName("urls")
    val urls: List<MultiaccountGetRelatedUserUrlsUrlsObjectDto>? = null,
    @SerializedName("related_user_urls")
    val relatedUserUrls: List<MultiaccountGetRelatedUserUrlsRelatedUserUrlsObjectDto>? = null
) : Parcelable
