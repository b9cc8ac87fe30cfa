/*
 * Holds the boolean read from the "enable_button" JSON key; Parcelize makes it parcelable.
 */
package com.vk.api.generated.account.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountInfoCacheNewsfeedSmartFeedMergeAppendDto(
    @SerializedName("enable_button")
    val enableButton: Boolean
) : Parcelable
