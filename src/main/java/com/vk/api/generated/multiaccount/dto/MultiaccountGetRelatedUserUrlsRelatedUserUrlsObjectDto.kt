package com.vk.api.generated.multiaccount.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * @param relatedUserId related user ID
 */
@Parcelize
data class MultiaccountGetRelatedUserUrlsRelatedUserUrlsObjectDto(
    @SerializedName("related_user_id")
    val relatedUserId: Int? = null,
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("url")
    val url: String? = null
) : Parcelable
