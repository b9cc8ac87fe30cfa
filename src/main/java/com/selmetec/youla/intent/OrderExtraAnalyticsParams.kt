/*
 * Holds the source screen that order details were shown from and can be passed through a Parcel.
 * It turns an order entity plus that source into a JSON analytics payload.
 */
package com.selmetec.youla.intent

import android.os.Parcel
import android.os.Parcelable

import com.selmetec.youla.analitycs.OrderDetailsShowSourceScreen
import com.selmetec.youla.models.entity.OrderEntity

import org.json.JSONObject

class OrderExtraAnalyticsParams(private val source: OrderDetailsShowSourceScreen) : Parcelable {


    /**
     * Reads back the single serializable value that writeToParcel wrote, so both sides must keep
     * the same order and type.
     */
    constructor(source: Parcel) : this(
            source.readSerializable() as OrderDetailsShowSourceScreen
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getAnalyticsJson(orderEntity: OrderEntity): JSONObject {
        return JSONObject().apply {
            put("order_id",orderEntity.id)
            put("product_id", orderEntity.product.id)
            // Falls back to mode 1 when the order has no delivery or its delivery has no mode.
            put("delivery_mode_id", orderEntity.delivery?.mode?:1)
            put("source_screen",source)
            put("is_discount_activated",orderEntity.isDiscountActivated)
            put("discount", orderEntity.discountPercent)
            put("price_after_discount",orderEntity.priceAfterDiscount)
            put("price", orderEntity.productPrice)
        }
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Android uses to rebuild
     * this object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<OrderExtraAnalyticsParams> {
        override fun createFromParcel(parcel: Parcel): OrderExtraAnalyticsParams {
            return OrderExtraAnalyticsParams(parcel)
        }

        override fun newArray(size: Int): Array<OrderExtraAnalyticsParams?> {
            return arrayOfNulls(size)
        }
    }
}
