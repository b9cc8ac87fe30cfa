/*
 * Holds an advertisement with click and show pixel URLs in separate lists, an action as a
 * JSONObject and optional ad choices. Only AdChoices, Option and Type are Parcelable, through
 * @Parcelize.
 */
package com.selmetec.youla.nativead.data.model.rbAdvertisement

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

class RbAdvertisement(
	val clickPixels: List<String>,
	val showPixels: List<String>,
	val description: String?,
	val image: String,
	val link: String?,
	val title: String,
	val action: JSONObject?,
	val adChoices: AdChoices?
) {

	@Parcelize
	class AdChoices(
		val options: List<Option>
	) : Parcelable


	/**
	 * Unlike RbAdvertisementDto.Option, name, shouldCloseAd, type and copyText are non-null here.
	 */
	@Parcelize
	class Option(
		val id: Int?,
		val name: String,
		val url: String?,
		val clickLink: String?,
		val shouldCloseAd: Boolean,
		val type: Type,
		val copyText: String
	) : Parcelable  {

		@Parcelize
		enum class Type : Parcelable {
			COPY,
			DEFAULT,
			UNKNOWN
		}
	}
}
