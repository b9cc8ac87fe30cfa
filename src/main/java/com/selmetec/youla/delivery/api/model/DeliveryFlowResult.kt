/*
 * Parcelable result of the delivery flow: the chosen method and service types, plus an optional
 * tariff code and delivery point id.
 */
package com.selmetec.youla.delivery.api.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryFlowResult(
    val type: com.selmetec.youla.delivery.api.model.DeliveryMethodType,
    val serviceType: com.selmetec.youla.delivery.api.model.DeliveryServiceType,
    val tariffCode: String?,
    val deliveryPointId: String?
) : Parcelable
