/*
 * Builds the Intent for the delivery point chooser screen from values given to the constructor.
 * getTargetIntent maps the ProductEntity into a DeliveryProduct, turns the service string into a
 * DeliveryServiceType with fromValue, and packs these with the flags into ChooseDeliveryPointArgs
 * for createChooseDeliveryPointActivityIntent. Nothing goes into params, so all data travels in
 * the args object.
 */
package com.selmetec.youla.delivery.impl.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.delivery.api.model.DeliveryPoint
import com.selmetec.youla.delivery.api.model.DeliveryServiceType
import com.selmetec.youla.delivery.impl.internal.domain.model.DeliveryProduct
import com.selmetec.youla.delivery.impl.internal.presentation.point.ChooseDeliveryPointArgs
import com.selmetec.youla.delivery.impl.internal.presentation.point.createChooseDeliveryPointActivityIntent
import com.selmetec.youla.presentation.intent.YIntent

/**
 * chosenPoint defaults to null and goBack and allowChoose default to true, so the common case
 * needs only product, orderId and service.
 */
class ChooseDeliveryPointIntent(
    val product: ProductEntity,
    val orderId: String,
    val service: String,
    val chosenPoint: DeliveryPoint? = null,
    val goBack: Boolean = true,
    val allowChoose: Boolean = true,
): YIntent() {
    /**
     * Args are rebuilt from the current property values on each call; orEmpty turns a null
     * priceText into an empty string before it reaches DeliveryProduct.
     */
    override fun getTargetIntent(context: Context): Intent =
        createChooseDeliveryPointActivityIntent(
            context = context,
            args = ChooseDeliveryPointArgs(
                chosenPoint = chosenPoint,
                goBack = goBack,
                allowChoose = allowChoose,
                orderId = orderId,
                service = DeliveryServiceType.fromValue(service),
                product = DeliveryProduct(
                    id = product.id,
                    title = product.name,
                    discountedPrice = product.discountedPrice,
                    price = product.price,
                    priceText = product.priceText.orEmpty(),
                    discount = product.discount,
                    image = product.firstImgUrl,
                    location = product.location
                )
            )
        )

    /**
     * Left empty because getTargetIntent carries every value in ChooseDeliveryPointArgs.
     */
    override fun fillUpAndValidateParameters() {}
}
