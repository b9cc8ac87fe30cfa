/*
 * Holds a social account link that Gson reads from the "type" and "uid" keys and that can be
 * passed between Android components as a Parcelable.
 */
package com.selmetec.youla.models.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

const val VK_TYPE = "vk"

@Parcelize
data class SocialIdEntity (
	@SerializedName("type") val type: String,
	@SerializedName("uid") val id: String
) : Parcelable
