/*
 * Maps orders between database rows and OrderEntity objects and picks the content uri an order is
 * written to. createOrderEntity reads a cursor row into an entity and getCv turns an entity back
 * into ContentValues. The order discounts travel between them as one JSON array string in the
 * order_discounts column, encoded inline in getCv and decoded by getDiscounts.
 */
package com.selmetec.youla.data.model.ext

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.selmetec.youla.base.database.api.model.Order
import com.selmetec.youla.base.database.api.utils.buildContentUri
import com.selmetec.youla.data.model.Discount
import com.selmetec.youla.data.model.delivery.Delivery
import com.selmetec.youla.data.model.order.Dispute
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.data.model.order.OrderPayment
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads the cursor's current row, so the caller must have moved it onto a row first. Nested
 * delivery, payment, seller, buyer and product objects get only the few columns the order table
 * stores for them.
 */
@SuppressLint("Range")
fun Cursor.createOrderEntity() : OrderEntity {
	return OrderEntity().apply {
		id = getString(getColumnIndex("id"))
		number = getLong(getColumnIndex("number"))
		statusText = getString(getColumnIndex("status_text"))
		statusDate = getLong(getColumnIndex("status_date"))
		statusTimeout = getLong(getColumnIndex("status_timeout"))
		statusTimeoutDelta = getLong(getColumnIndex("status_timeout_delta"))
		local_type = getString(getColumnIndex("local_type"))
		status = getInt(getColumnIndex("status"))
		deliveryPrice = getLong(getColumnIndex("delivery_price"))
		totalPrice = getLong(getColumnIndex("total_price"))
		productPrice = getLong(getColumnIndex("product_price"))
		commissionCost = getLong(getColumnIndex("commission_cost"))
		createdDate = getLong(getColumnIndex("created_date"))
		alertMessage = getString(getColumnIndex("alert_text"))
		deliveryTitle = getString(getColumnIndex("delivery_title"))
		deliveryText = getString(getColumnIndex("delivery_text"))
		transferNumber = getString(getColumnIndex("transfer_number"))
		discountPrice = getLong(getColumnIndex("discount_cost"))
		priceAfterDiscount = getLong(getColumnIndex("price_after_discount"))
		discountPercent = getInt(getColumnIndex("discount_percent"))
		cashback = getInt(getColumnIndex("cashback"))
		statusPrimaryText = getString(getColumnIndex("primary_desc_text"))
		statusSecondaryText = getString(getColumnIndex("secondary_desc_text"))
		trackingUrl = getString(getColumnIndex("tracking_url"))
		cancelReasonTitle = getString(getColumnIndex("cancel_reason_title"))
		cardDescription = getString(getColumnIndex("money_to_card_text"))
		delivery = Delivery().apply {
			mode = getInt(getColumnIndex("delivery_mode"))
			name = getString(getColumnIndex("delivery_name"))
			type = getString(getColumnIndex("delivery_type"))
		}
		payment = OrderPayment().apply {
			status = getInt(getColumnIndex("payment_status"))
		}
		// The cursor itself goes to Dispute, which reads its own columns from the same row.
		dispute = Dispute(this@createOrderEntity)
		ratingMark = getFloat(getColumnIndex("rating_mark"))
		val sellerIndex = getColumnIndex("seller_id")
		// getColumnIndex returns -1 for an absent column; seller, buyer, product and chat id are
		// then left unset rather than read.
		if (sellerIndex != -1) {
			seller = LegacyUserEntity().apply {
				id = getString(sellerIndex)
			}
		}
		val buyerIndex = getColumnIndex("buyer_id")
		if (buyerIndex != -1) {
			buyer = LegacyUserEntity().apply {
				id = getString(buyerIndex)
			}
		}
		val productIndex = getColumnIndex("product_id")
		if (productIndex != -1) {
			product = ProductEntity().apply {
				setProductId(getString(productIndex))
			}
		}
		val chatIndex = getColumnIndex("chat_id")
		if (chatIndex != -1) {
			chatId = getString(chatIndex)
		}
		// Null when the column is null or its JSON cannot be read into discounts.
		discounts = getDiscounts(this@createOrderEntity)
		service = this@createOrderEntity.getString(this@createOrderEntity.getColumnIndex("delivery_service"))
	}
}

/**
 * Builds the values for one order row; a negative order leaves local_order out, so an existing
 * position is kept, while 0 or more is stored.
 */
fun OrderEntity.getCv(order: Int) = ContentValues().apply {
	put("id", id)
	put("number", number)
	put("status", status)
	// Missing seller, buyer or product ids are stored as empty strings, not NULL.
	put("seller_id", seller?.id ?: "")
	put("buyer_id", buyer?.id ?: "")
	put("product_id", product?.id ?: "")
	put("total_price", totalPrice)
	put("product_price", productPrice)
	put("delivery_type", deliveryType)
	put("delivery_price", deliveryPrice)
	put("discount_cost", discountPrice)
	put("status_text", statusText)
	put("status_date", statusDate)
	put("status_timeout", statusTimeout)
	put("status_timeout_delta", statusTimeoutDelta)
	put("commission_cost", commissionCost)
	put("price_after_discount", priceAfterDiscount)
	put("discount_percent", discountPercent)
	put("cashback", cashback)
	put("primary_desc_text", statusPrimaryText)
	put("secondary_desc_text", statusSecondaryText)
	put("tracking_url", trackingUrl)
	put("cancel_reason_title", cancelReasonTitle)
	put("money_to_card_text", cardDescription)
	if (order >= 0) {
		put("local_order", order)
	}
	put("created_date", createdDate)
	put("chat_id", chatId)
	put("alert_text", alertMessage)
	put("delivery_title", deliveryTitle)
	put("delivery_text", deliveryText)
	put("transfer_number", transferNumber)
	// When delivery is set, its type overwrites the deliveryType put earlier under the same key,
	// since ContentValues keeps only the last value per key.
	delivery?.let {
		put("delivery_name", it.name)
		put("delivery_mode", it.mode)
		put("delivery_type", it.type)
	}
	// A missing payment is stored as -1.
	put("payment_status", payment?.status ?: -1)
	dispute?.let {
		put("dispute_id", it.id)
		put("dispute_date_created", it.dateCreated)
		it.lastDisputeFact?.let { fact ->
			put("dispute_last_resolution", fact.resolutionText)
		}
	}
	put("rating_mark", ratingMark)
	// Only a non-empty list is written, and any exception while building the JSON drops
	// order_discounts from the row. For example, one discount gives a one-element array with name,
	// type and value keys.
	discounts
		?.takeIf { it.size > 0 }
		?.runCatching {
			val j = JSONArray()
			this.map {
				JSONObject().apply {
					put("name", it.name)
					put("type", it.type)
					put("value", it.value)
				}
			}.forEach(j::put)
			put("order_discounts", j.toString())
		}
	put("delivery_service",service ?: "")
}

/**
 * Returns null for a null column. The whole list becomes null if the text is not a JSON array or
 * any element lacks an integer type or value or a name.
 */
private fun getDiscounts(cursor: Cursor): List<Discount>? {
	val string = cursor.getString(cursor.getColumnIndex("order_discounts"))
		?: return null
	return runCatching {
		val array = JSONArray(string)
		(0 until array.length())
			.map(array::getJSONObject)
			.map {
				Discount(
					it.getInt("type"),
					it.getInt("value"),
					it.getString("name")
				)
			}
	}.getOrNull()
}

/**
 * The function and the uri property below both compile to a JVM method named getUri, so this one
 * is renamed for Java callers. Both pick the batch uri when isUseBatchUri is set.
 */
@JvmName("getUriCall")
fun OrderEntity.getUri(): Uri = (if (isUseBatchUri) Order.URI.ORDER_BATCH else Order.URI.ORDER)
	.toString()
	.buildContentUri()

/**
 * Content uri an order row is written to: the batch table when the order is marked for it, else
 * the single order table.
 */
val OrderEntity.uri: Uri
	get() = (if (isUseBatchUri) Order.URI.ORDER_BATCH else Order.URI.ORDER).buildContentUri()
