/*
 * Parcelable, Gson-mapped span of message text, given by start offset and length, with an optional
 * link target.
 */
package com.selmetec.youla.messenger.models.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class LinkRangeEntity(
        @SerializedName("start")
        val start: Int,
        @SerializedName("length")
        val length: Int,
        @SerializedName("url")
        val url: String? = null) : Parcelable
