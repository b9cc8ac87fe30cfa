/*
 * Builds the Intent for the delivery flow screen entirely from constructor values. getTargetIntent
 * maps the ProductEntity into a DeliveryProduct and hands it, with the order id and delivery
 * method type, to createDeliveryFlowActivity inside DeliveryFlowArgs. chosenPoint in the args is
 * always null, and nothing is written to params.
 */
package com.selmetec.youla.delivery.impl.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.delivery.api.model.DeliveryMethodType
import com.selmetec.youla.delivery.impl.internal.domain.flow.DeliveryFlowArgs
import com.selmetec.youla.delivery.impl.internal.domain.model.DeliveryProduct
import com.selmetec.youla.delivery.impl.internal.presentation.flow.createDeliveryFlowActivity
import com.selmetec.youla.presentation.intent.YIntent

class DeliveryFlowIntent(
    private val deliveryMethodType: DeliveryMethodType,
    private var orderId: String,
    private val product: ProductEntity,
) : YIntent() {
    override fun getTargetIntent(context: Context): Intent =
        createDeliveryFlowActivity(
            context = context,
            args = DeliveryFlowArgs(
                orderId = orderId,
                deliveryMethodType = deliveryMethodType,
                product = product.let {
                    // Same field mapping as ChooseDeliveryPointIntent, except priceText is passed
                    // without orEmpty.
                    DeliveryProduct(
                        id = it.id,
                        title = it.name,
                        discountedPrice = it.discountedPrice,
                        price = it.price,
                        priceText = it.priceText,
                        discount = it.discount,
                        image = it.firstImgUrl,
                        location = it.location
                    )
                },
                chosenPoint = null
            )
        )

    /**
     * Left empty because getTargetIntent carries every value in DeliveryFlowArgs.
     */
    override fun fillUpAndValidateParameters() {}
}
