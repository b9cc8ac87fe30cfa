/*
 * Builds JSON analytics payloads from an order or product, holding just the keys the caller asks
 * for. A value lookup maps each known key to an entity field, and unknown keys yield null. putOpt
 * then drops null values, so unknown keys and null fields never appear. The handler overloads let
 * a caller write some keys itself. A repeated key overwrites the earlier value.
 */
package com.selmetec.youla.analytics

import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.data.model.product.ProductEntity

import org.json.JSONException
import org.json.JSONObject

/**
 * product_id is null when the order has no product, so that key is omitted.
 */
fun orderValue(order: OrderEntity, key: String) = when (key) {
	"price_after_discount" -> order.priceAfterDiscount
	"is_discount_activated" -> order.isDiscountActivated
	"price" -> order.productPrice
	"discount" -> order.discountPercent
	"order_id" -> order.id
	"product_id" -> order.product?.id
	else -> null
}

@Throws(JSONException::class)
fun OrderEntity.toAJson(
	keys: Array<String>,
	paramHandler: (String, OrderEntity, JSONObject) -> Boolean
): JSONObject {

	val json = JSONObject()

	keys.forEach {
		// A handler that returns true has written the key itself (or chosen to skip it), and the
		// default lookup is skipped. Returning false falls back to orderValue.
		if (!paramHandler(it, this, json)) {
			json.putOpt(it, orderValue(this, it))
		}
	}

	return json
}

fun OrderEntity.toAJson(
	keys: Array<String>
): JSONObject {

	return JSONObject().apply {
		keys.forEach {
			putOpt(it, orderValue(this@toAJson, it))
		}
	}
}

/**
 * is_discount_activated is derived here: discount 0 gives false and discount 15 gives true.
 */
fun productValue(product: ProductEntity, key: String) = when (key) {
	"price_after_discount" -> product.discountedPrice
	"is_discount_activated" -> product.discount > 0
	"price" -> product.price
	"discount" -> product.discount
	"product_id" -> product.id
	else -> null
}

@Throws(JSONException::class)
fun ProductEntity.toAJson(
	keys: Array<String>,
	paramHandler: (String, ProductEntity, JSONObject) -> Boolean
): JSONObject {
	val json = JSONObject()

	keys.forEach {
		if (!paramHandler(it, this, json)) {
			json.putOpt(it, productValue(this, it))
		}
	}
	return json
}

@Throws(JSONException::class)
fun ProductEntity.toAJson(
	keys: Array<String>
): JSONObject {
	return JSONObject().apply {
		keys.forEach {
			putOpt(it, productValue(this@toAJson, it))
		}
	}
}
