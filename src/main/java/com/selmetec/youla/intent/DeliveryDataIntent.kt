/*
 * Prepares the launch of DeliveryDataActivity. The view type given at construction is always
 * written. Delivery, delivery point, order and product id are added only when non-null. The
 * go-back flag is always written.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.selmetec.youla.activities.delivery.DeliveryDataActivity
import com.selmetec.youla.models.delivery.Delivery
import com.selmetec.youla.models.delivery.DeliveryPoint
import com.selmetec.youla.models.entity.OrderEntity

class DeliveryDataIntent(private val type: String) : YIntent() {

    private var productId: String? = null
    private var delivery: Delivery? = null
    private var deliveryPoint: DeliveryPoint? = null
    private var goBack: Boolean = true
    private var order: OrderEntity? = null

    override fun fillUpAndValidateParameters() {
        val params = params
        // Uses the same delivery and order keys as ChooseDeliveryPointIntent, but the point goes
        // under "delivery_point_extra_key" without the nearest or chosen suffix.
        if (delivery != null) params.putParcelable("key_delivery", delivery)
        if (deliveryPoint != null) {
            params.putParcelable("delivery_point_extra_key", deliveryPoint)
        }
        if (order != null) {
            params.putParcelable("order_entity_extra_key", order)
        }
        if (productId != null) {
            params.putString(ExtraKeys.PRODUCT_ID, productId)
        }

        params.putBoolean(ExtraKeys.GO_BACK, goBack)
        params.putString(ExtraKeys.VIEW_TYPE, type)
    }

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, DeliveryDataActivity::class.java)
    }

    /**
     * The delivery and product id can only be set together, so either both keys or neither appear,
     * unless productId alone was set some other way.
     */
    fun withDeliveryAndProductId(delivery: Delivery, productId: String): DeliveryDataIntent {
        this.delivery = delivery
        this.productId = productId
        return this
    }

    fun withDeliveryPoint(point: DeliveryPoint): DeliveryDataIntent {
        this.deliveryPoint = point
        return this
    }

    fun blockGoBack(): DeliveryDataIntent {
        this.goBack = false
        return this
    }

    /**
     * Accepts null, which clears an earlier order so its key is omitted.
     */
    fun withOrder(order: OrderEntity?): DeliveryDataIntent {
        this.order = order
        return this
    }
}
