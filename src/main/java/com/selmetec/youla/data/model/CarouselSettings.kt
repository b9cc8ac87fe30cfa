/*
 * Holds a carousel's delete, feed, limit, type and alias settings, which Gson reads from
 * snake_case keys. @Parcelize generates the Parcelable code from the constructor properties.
 */
package com.selmetec.youla.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarouselSettings(
    @SerializedName("can_delete")
    val canDelete: Boolean,
    @SerializedName("has_feed")
    val hasFeed: Boolean,
    @SerializedName("feed_limit")
    val feedLimit: Int,
    @SerializedName("preview_limit")
    val previewLimit: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("alias")
    val alias: String) : Parcelable
