/*
 * Describes a smart-feed merge: a type and the append settings. Both are mapped from JSON by Gson
 * and are parcelable.
 */
package com.vk.api.generated.account.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountInfoCacheNewsfeedSmartFeedMergeDto(
    @SerializedName("type")
    val type: TypeDto,
    @SerializedName("append")
    val append: AccountInfoCacheNewsfeedSmartFeedMergeAppendDto
) : Parcelable {
    /**
     * Gson matches these constants by their SerializedName strings, and value repeats the same
     * string for use in code.
     */
    @Parcelize
    enum class TypeDto(val value: String) : Parcelable {
        @SerializedName("reset")
        RESET("reset"),

        @SerializedName("append")
        APPEND("append")
    }
}
