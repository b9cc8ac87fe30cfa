/*
 * Chat button type and label, read from JSON and passable through Parcelable.
 */
package com.selmetec.youla.messenger.models.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatButtonEntity(
	@SerializedName("type")
	val type: String,
	@SerializedName("text")
	val text: String
) : Parcelable
