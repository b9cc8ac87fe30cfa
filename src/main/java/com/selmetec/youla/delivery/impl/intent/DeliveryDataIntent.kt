/*
 * Builder-style intent for DeliveryDataActivity, where the view type is fixed in the constructor
 * and the other values are set by chained with calls that return the same instance.
 * fillUpAndValidateParameters copies each non-null field into params under a fixed key and always
 * writes the can-go-back flag and the type. The setters must run before
 * fillUpAndValidateParameters for their values to be written.
 */
package com.selmetec.youla.delivery.impl.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.data.model.delivery.Delivery
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.delivery.api.model.LegacyDeliveryPoint
import com.selmetec.youla.delivery.impl.internal.presentation.data.DeliveryDataActivity
import com.selmetec.youla.presentation.intent.YIntent

class DeliveryDataIntent(
    private val type: String,
) : YIntent() {

    private var delivery: Delivery? = null
    private var deliveryPoint: LegacyDeliveryPoint? = null
    private var order: OrderEntity? = null
    private var productId: String? = null

    private var canGoBack = true

    /**
     * Delivery and product id are set together and neither can be null, so after this call both
     * keys are written.
     */
    fun withDeliveryAndProductId(
        delivery: Delivery,
        productId: String,
    ) = apply {
        this.delivery = delivery
        this.productId = productId
    }

    /**
     * Accepts null, which clears an earlier order so that no order key is written.
     */
    fun withOrder(order: OrderEntity?) = this.apply {
        this.order = order
    }

    /**
     * Stored under delivery_point_extra_key, which differs from the nearest and chosen keys used
     * by ChooseDeliveryPointIntentOld.
     */
    fun withDeliveryPoint(point: LegacyDeliveryPoint) = apply {
        this.deliveryPoint = point
    }

    fun blockGoBack() = this.apply {
        canGoBack = false
    }

    /**
     * Null fields are skipped; canGoBack and type are written on every call, so
     * y_extra_key_view_type is always present.
     */
    override fun fillUpAndValidateParameters() {
        with(params) {
            delivery?.let {
                putParcelable("key_delivery", it)
            }
            deliveryPoint?.let {
                putParcelable("delivery_point_extra_key", it)
            }
            order?.let {
                putParcelable("order_entity_extra_key", it)
            }
            productId?.let {
                putString("y_extra_key_prid", it)
            }
            putBoolean("y_extra_key_can_go_back", canGoBack)
            putString("y_extra_key_view_type", type)
        }
    }

    /**
     * Only names the target activity; all data goes through params.
     */
    override fun getTargetIntent(context: Context): Intent = Intent(
        context,
        DeliveryDataActivity::class.java,
    )
}
