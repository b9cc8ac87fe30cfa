/*
 * Carries the chooser's input: the point chosen so far, two flags, the order id, the service and
 * the product. Parcelize makes it Parcelable, so it can travel in an intent and in fragment
 * arguments.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.point

import android.os.Parcelable
import com.selmetec.youla.delivery.api.model.DeliveryPoint
import com.selmetec.youla.delivery.api.model.DeliveryServiceType
import com.selmetec.youla.delivery.impl.internal.domain.model.DeliveryProduct
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChooseDeliveryPointArgs(
    val chosenPoint: DeliveryPoint?,
    val goBack: Boolean,
    val allowChoose: Boolean,
    val orderId: String,
    val service: DeliveryServiceType?,
    val product: DeliveryProduct,
) : Parcelable
