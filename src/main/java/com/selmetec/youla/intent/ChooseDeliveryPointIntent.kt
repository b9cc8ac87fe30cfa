/*
 * Prepares the launch of ChooseDeliveryPointActivity from optional delivery, city, product, order
 * and point values set by builder calls. Each optional value is written to params only when it is
 * non-null, so an absent key means it was never set. The two booleans, choose mode and go back,
 * are always written.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.selmetec.youla.activities.payment.ChooseDeliveryPointActivity
import com.selmetec.youla.geo.data.model.GeoObject
import com.selmetec.youla.models.delivery.Delivery
import com.selmetec.youla.models.delivery.DeliveryPoint
import com.selmetec.youla.models.entity.OrderEntity

/**
 * The empty primary constructor supports builder-style use; every value starts as null, or as true
 * for the two booleans.
 */
class ChooseDeliveryPointIntent() : YIntent() {

    private var delivery: Delivery? = null
    private var city: GeoObject? = null
    private var productId: String? = null
    private var orderId: String? = null
    private var order: OrderEntity? = null
    private var nearestPoint: DeliveryPoint? = null
    private var chosenPoint: DeliveryPoint? = null
    /**
     * Defaults to true and only blockGoBack sets it false; it is written under GO_BACK.
     */
    private var goBack: Boolean = true
    /**
     * Defaults to true and only blockChoose sets it false; it is written under MODE_KEY, not under
     * a key named after choosing.
     */
    private var allowChoose = true

    /**
     * The points of a delivery in a city, as the older order screen opens them.
     */
    constructor(city: GeoObject, delivery: Delivery) : this() {
        this.city = city
        this.delivery = delivery
    }

    /**
     * Keys such as "key_delivery" and "order_entity_extra_key" match the ones DeliveryDataIntent
     * writes for the same kinds of objects.
     */
    override fun fillUpAndValidateParameters() {
        val params = params
        if (delivery != null) params.putParcelable("key_delivery", delivery)
        if (city != null) params.putParcelable("geo_obj_key", city)
        if (nearestPoint != null) {
            params.putParcelable("delivery_point_extra_key_nearest", nearestPoint)
        }
        if (chosenPoint != null) {
            params.putParcelable("delivery_point_extra_key_choosed", chosenPoint)
        }
        if (productId != null) params.putString(ExtraKeys.PRODUCT_ID, productId)
        // The order id string and the full OrderEntity go under separate keys, so both can be
        // present at once.
        if (orderId != null) params.putString("order_id", orderId)
        if (order != null) {
            params.putParcelable("order_entity_extra_key", order)
        }

        params.putBoolean(ExtraKeys.MODE_KEY, allowChoose)
        params.putBoolean(ExtraKeys.GO_BACK, goBack)
    }

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, ChooseDeliveryPointActivity::class.java)
    }

    fun withDelivery(delivery: Delivery): ChooseDeliveryPointIntent {
        this.delivery = delivery
        return this
    }

    fun withProductId(productId: String): ChooseDeliveryPointIntent {
        this.productId = productId
        return this
    }

    fun withCity(geoObject: GeoObject): ChooseDeliveryPointIntent {
        this.city = geoObject
        return this
    }

    fun withOrderId(orderId: String): ChooseDeliveryPointIntent {
        this.orderId = orderId
        return this
    }

    fun blockGoBack(): ChooseDeliveryPointIntent {
        this.goBack = false
        return this
    }

    fun blockChoose(): ChooseDeliveryPointIntent {
        this.allowChoose = false
        return this
    }

    /**
     * Accepts null, so passing null clears an earlier order and its key is then omitted.
     */
    fun withOrder(order: OrderEntity?): ChooseDeliveryPointIntent {
        this.order = order
        return this
    }
}
