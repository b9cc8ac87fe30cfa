/*
 * Badge colors and title, read from JSON via Gson and passable through Parcelable.
 */
package com.selmetec.youla.messenger.models.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class BadgeEntity(
	@SerializedName("color_background")
	val colorBackground: String,
	@SerializedName("color_text")
	val colorText: String,
	@SerializedName("title")
	val title: String
) : Parcelable {

	/**
	 * True when any one field is empty, for example a badge with colors but an empty title.
	 */
	fun isEmpty() =
		colorBackground.isEmpty() || colorText.isEmpty() || title.isEmpty()
}
