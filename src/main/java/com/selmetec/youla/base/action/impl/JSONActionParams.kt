/*
 * Exposes a JSONObject as ActionParams by reading one key per property on every access, so nothing
 * is cached and later changes to the object show up on the next read. String properties use
 * optString and numeric ones optInt with explicit fallbacks, so a missing key yields a default
 * rather than an exception. Filter reads go to a JSONFilterParams over the same object, and
 * analytics and toString both return the serialized JSON.
 */
package com.selmetec.youla.base.action.impl

import com.selmetec.youla.base.action.api.model.base.ActionParams
import com.selmetec.youla.base.action.api.model.base.FilterParams
import com.selmetec.youla.base.utils.ktx.getBooleanCompat
import org.json.JSONObject

class JSONActionParams(
	private val json: JSONObject
): ActionParams {

	override val actionPath = ""

	override val allParams: String
		get() = json.toString()

	override val analytics: String
		get() = allParams

	override val categorySlug: String
		get() = json.optString("category_slug")

	override val chatId: String
		get() = json.optString("chat_id")

	override val disputeId: String
		get() = json.optString("dispute_id")

	override val filterParams: FilterParams
		get() = JSONFilterParams(json)

	override val fiscalUrl: String
		get() = json.optString("fiscal_url")

	/**
	 * With the fallback of -1 in screen, a missing "screen" key gives false, while a value of 0
	 * still counts as a screen.
	 */
	override val hasScreen: Boolean
		get() = screen > -1

	override val imageUrl: String
		get() = json.optString("image_url")

	override val messageId: String
		get() = json.optString("message_id")

	override val orderId: String
		get() = json.optString("order_id")

	override val popupId: Int
		get() = json.optInt("popup", -1)

	override val priceSetId: String
		get() = json.optString("price_set_id")

	override val productId: String
		get() = json.optString("product_id")

	/**
	 * A new list is built on each read; when "product_ids" is absent or not an array the result is
	 * an empty list.
	 */
	override val productIds: List<String>
		get() =
			json.optJSONArray("product_ids")
				?.let { jsonArray ->
					mutableListOf<String>().apply {
						repeat(jsonArray.length()) {
							add(jsonArray.getString(it))
						}
					}
				}
				?: listOf()

	override val screen: Int
		get() = json.optInt("screen", -1)

	override val storeId: String
		get() = json.optString("store_id")

	override val tabId: Int
		get() = json.optInt("tab_id", 0)

	override val text: String
		get() = json.optString("text")

	override val title: String
		get() = json.optString("title")

	override val type: Int
		get() = json.optInt("type")

	override val url: String
		get() = json.optString("url")

	override val userId: String
		get() = json.optString("user_id")

	override val userType: String
		get() = json.optString("user_type")

	/**
	 * getBooleanCompat may give null here, and that case maps to false.
	 */
	override val isTrial: Boolean
		get() = json.getBooleanCompat("isTrial") ?: false

	override fun toString(): String = allParams

}
