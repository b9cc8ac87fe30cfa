/*
 * Describes a social subscription target and converts it to and from JSON and into ACTION_VIEW
 * intents. The JSON constructor and toJson use the same keys, and toIntent prefers appUri over
 * url.
 */
package com.selmetec.youla.domain.model.social

import android.content.Intent
import android.net.Uri
import org.json.JSONException
import org.json.JSONObject

data class SocialSubscribeData(
	val type: String,
	val pkg: String,
	val appUri: String?,
	val url: String
) {

	/**
	 * It is declared in the body rather than the constructor, so equals, hashCode, copy and toJson
	 * all ignore it.
	 */
	var socialUserId: String? = null

	/**
	 * A missing type, package_id or link makes getString throw JSONException, while a missing
	 * app_uri becomes null.
	 */
	@Throws(JSONException::class)
	constructor(json: JSONObject) : this(
		json.getString("type"),
		json.getString("package_id"),
		json.optString("app_uri", null),
		json.getString("link")
	)

	fun toIntent(): Intent =
		Intent().apply {
			action = Intent.ACTION_VIEW
			`package` = pkg
			data = Uri.parse(appUri ?: url)
		}

	fun toBrowserIntent(): Intent =
		Intent().apply {
			action = Intent.ACTION_VIEW
			data = Uri.parse(url)
		}

	/**
	 * When appUri is null, app_uri is omitted, so the constructor reads it back as null.
	 */
	@Throws(JSONException::class)
	fun toJson() = JSONObject().apply {
		put("type", type)
		put("package_id", pkg)
		appUri?.let { put("app_uri", it) }
		put("link", url)
	}
}
