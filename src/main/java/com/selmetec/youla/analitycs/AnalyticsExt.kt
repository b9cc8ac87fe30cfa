/*
 * Turns orders and products into analytics JSON that holds only the requested keys. Each key is
 * looked up through orderValue or productValue.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.models.entity.OrderEntity
import com.selmetec.youla.models.entity.ProductEntity
import org.json.JSONObject

fun OrderEntity.toAJson(keys: Array<String>): JSONObject =
    JSONObject().also { json ->
        for (k in keys) {
            // putOpt skips null values, so an unknown key, or an order without a product asked for
            // product_id, leaves that key out of the JSON.
            json.putOpt(k, orderValue(this, k))
        }
    }

fun ProductEntity.toAJson(keys: Array<String>): JSONObject =
    JSONObject().also { json ->
        for (k in keys) {
            // Same rule as for orders: any key that productValue does not list is left out rather
            // than written as null.
            json.putOpt(k, productValue(this, k))
        }
    }

fun orderValue(order: OrderEntity, key: String): Any? =
    when (key) {
        "order_id" -> order.id
        "price" -> order.productPrice
        "discount" -> order.discountPercent
        "price_after_discount" -> order.priceAfterDiscount
        "is_discount_activated" -> order.isDiscountActivated
        "product_id" -> order.product?.id
        else -> null
    }

fun productValue(product: ProductEntity, key: String): Any? =
    when (key) {
        "product_id" -> product.id
        "price" -> product.price
        "discount" -> product.discount
        "price_after_discount" -> product.discountedPrice
        "is_discount_activated" -> product.discount > 0
        else -> null
    }
