/*
 * Gson-mapped, parcelable image reference for an info message, with a flag read from the
 * is_system_img JSON key.
 */
package com.selmetec.youla.messenger.models.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class InfoMessageEntity(
        @SerializedName("img_url")
        val imgUrl: String,
        @SerializedName("is_system_img")
        val isSystemImg: Boolean
) : Parcelable
