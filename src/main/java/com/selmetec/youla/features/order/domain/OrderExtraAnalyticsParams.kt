/*
 * Keeps the screen an order was opened from and merges it with fields of a given order into one
 * analytics JSON object; being parcelable, it can be passed between components.
 */
package com.selmetec.youla.features.order.domain

import android.os.Parcelable
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.data.model.order.OrderEntity
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
class OrderExtraAnalyticsParams(
  private val source: Source
) : Parcelable {

  fun getAnalyticsJson(orderEntity: OrderEntity): JSONObject {
    return JSONObject().apply {
      put("order_id", orderEntity.id)
      put("product_id", orderEntity.product.id)
      // With no delivery the mode falls back to 1, so the key is always present.
      put("delivery_mode_id", orderEntity.delivery?.mode ?: 1)
      put("source_screen", source.screen.asString)
      put("is_discount_activated", orderEntity.isDiscountActivated)
      put("discount", orderEntity.discountPercent)
      put("price_after_discount", orderEntity.priceAfterDiscount)
      put("price", orderEntity.productPrice)
    }
  }

  override fun describeContents() = 0
}
