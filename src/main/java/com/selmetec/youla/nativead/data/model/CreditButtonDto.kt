/*
 * Gson maps a response into an optional banner, an optional native ad and a string-keyed map of
 * statistics pixels. Each top-level part is nullable, so a response may carry any mix of them.
 * Inside Banner and Native, only action is declared nullable.
 */
package com.selmetec.youla.nativead.data.model

import com.google.gson.annotations.SerializedName

class CreditButtonDto(
	@SerializedName("banner")
	val banner: Banner?,
	@SerializedName("statistics")
	val statistics: Map<String, Pixel>?,
	@SerializedName("native_ad")
	val native: Native?
) {
	class Banner(
		@SerializedName("link")
		val link: String,
		@SerializedName("src")
		val src: String,
		@SerializedName("action")
		val action: String?
	)

	class Native(
		@SerializedName("body")
		val body: String,
		@SerializedName("icon")
		val icon: String,
		@SerializedName("info_message")
		val infoMessage: String,
		@SerializedName("link")
		val link: String,
		@SerializedName("title")
		val title: String,
		@SerializedName("action")
		val action: String?
	)

	class Pixel(
		@SerializedName("type")
		val type: String,
		@SerializedName("url")
		val url: String
	)

}
