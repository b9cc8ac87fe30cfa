/*
 * Parcelable argument set carrying the order id, delivery method, product and an optional chosen
 * point. @Parcelize generates its parcel code, so every property type must itself be parcelable.
 */
package com.selmetec.youla.delivery.impl.internal.domain.flow

import android.os.Parcelable
import com.selmetec.youla.delivery.api.model.DeliveryMethodType
import com.selmetec.youla.delivery.api.model.DeliveryPoint
import com.selmetec.youla.delivery.impl.internal.domain.model.DeliveryProduct
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class DeliveryFlowArgs(
    val orderId: String,
    val deliveryMethodType: DeliveryMethodType,
    val product: DeliveryProduct,
    val chosenPoint: DeliveryPoint?
): Parcelable
