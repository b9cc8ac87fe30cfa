/*
 * Carries a header's text and optional color; Gson fills each field by its JSON key, and missing
 * keys leave it null.
 */
package com.vk.api.generated.newsfeed.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class NewsfeedNewsfeedItemHeaderTextDto(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("color")
    val color: NewsfeedNewsfeedItemColorDto? = null,
) : Parcelable
