/*
 * Builder-style intent for ChooseDeliveryPointActivityOld that passes its data through params
 * rather than an args object. Each with method stores one value in a nullable field and returns
 * the same instance, so calls can be chained. blockChoose and blockGoBack clear two flags that
 * start as true. fillUpAndValidateParameters reads the fields when it runs, so every with or block
 * call must come before it for its value to reach params.
 */
package com.selmetec.youla.delivery.impl.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.data.model.delivery.Delivery
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.delivery.api.model.LegacyDeliveryPoint
import com.selmetec.youla.delivery.impl.internal.presentation.point.ChooseDeliveryPointActivityOld
import com.selmetec.youla.location.geo.api.data.GeoObject
import com.selmetec.youla.presentation.intent.YIntent

class ChooseDeliveryPointIntentOld : YIntent() {
    private var delivery: Delivery? = null
    private var city: GeoObject? = null
    private var nearestPoint: LegacyDeliveryPoint? = null
    private var chosenPoint: LegacyDeliveryPoint? = null
    private var order: OrderEntity? = null
    private var productId: String? = null
    private var orderId: String? = null
    private var canGoBack = true
    /**
     * Written under y_extra_key_extra_mode_key; blockChoose is the only member that changes it,
     * and only to false.
     */
    private var extraMode = true

    fun withDelivery(delivery: Delivery) = this.apply {
        this.delivery = delivery
    }

    fun withCity(geoObject: GeoObject) = this.apply {
        this.city = geoObject
    }

    fun withProductId(productId: String) = this.apply {
        this.productId = productId
    }

    fun withNearest(nearestPoint: LegacyDeliveryPoint) = this.apply {
        this.nearestPoint = nearestPoint
    }

    fun withChosen(chosenPoint: LegacyDeliveryPoint) = this.apply {
        this.chosenPoint = chosenPoint
    }

    /**
     * Unlike the other setters this accepts null, and a null here means no order key is written.
     */
    fun withOrder(order: OrderEntity?) = this.apply {
        this.order = order
    }

    fun withOrderId(orderId: String) = this.apply {
        this.orderId = orderId
    }

    fun blockChoose() = this.apply {
        extraMode = false
    }

    fun blockGoBack() = this.apply {
        canGoBack = false
    }

    /**
     * Each null field is skipped, so its key is absent from params, while non-null values go under
     * fixed string keys; for example, a chain with only withProductId and blockGoBack yields
     * y_extra_key_prid, extra mode true and can go back false.
     */
    override fun fillUpAndValidateParameters() {
        with(params){
            delivery?.let {
                putParcelable("key_delivery", it)
            }
            city?.let {
                putParcelable("geo_obj_key", it)
            }
            nearestPoint?.let {
                putParcelable("delivery_point_extra_key_nearest", it)
            }
            chosenPoint?.let {
                putParcelable("delivery_point_extra_key_choosed", it)
            }
            productId?.let {
                putString("y_extra_key_prid", it)
            }
            orderId?.let {
                putString("order_id", it)
            }
            order?.let {
                putParcelable("order_entity_extra_key", it)
            }
            // Both booleans are written on every call, so params holds them even if neither block
            // method was called.
            putBoolean("y_extra_key_extra_mode_key", extraMode)
            putBoolean("y_extra_key_can_go_back", canGoBack)
        }
    }

    /**
     * Only names the target activity; none of the fields are read here.
     */
    override fun getTargetIntent(context: Context): Intent = Intent(
        context,
        ChooseDeliveryPointActivityOld::class.java
    )
}
