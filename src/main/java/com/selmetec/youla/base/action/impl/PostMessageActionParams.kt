/*
 * Wraps a JSONObject as ActionParams in the same key-per-property way, but takes the screen number
 * from "id" and lets it override the type. Nothing is cached: each property reads the object
 * again, and filter reads go to a JSONFilterParams over the same object.
 */
package com.selmetec.youla.base.action.impl

import com.selmetec.youla.base.action.api.model.base.ActionParams
import com.selmetec.youla.base.action.api.model.base.FilterParams
import org.json.JSONObject

class PostMessageActionParams(
	private val json: JSONObject
):ActionParams {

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
	 * A missing or non-array "product_ids" yields an empty list; otherwise a new list is built on
	 * each read.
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

	/**
	 * Reads "id", not "screen"; a missing key gives -1, which hasScreen treats as no screen.
	 */
	override val screen: Int
		get() = json.optInt("id", -1)

	override val storeId: String
		get() = json.optString("store_id")

	override val tabId: Int
		get() = json.optInt("tab_id", 0)

	override val text: String
		get() = json.optString("text")

	override val title: String
		get() = json.optString("title")

	/**
	 * Any screen forces 11: {"id":3,"type":5} gives 11, while {"type":5} gives 5 and an empty
	 * object gives optInt's default of 0.
	 */
	override val type: Int
		get() = if (hasScreen) 11 else json.optInt("type")

	override val url: String
		get() = json.optString("url")

	override val userId: String
		get() = json.optString("user_id")

	override val userType: String
		get() = json.optString("user_type")

	/**
	 * Constant; the "isTrial" key is never read here.
	 */
	override val isTrial: Boolean
		get() = false
}
