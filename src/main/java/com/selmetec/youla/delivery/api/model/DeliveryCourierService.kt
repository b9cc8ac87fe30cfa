/*
 * Parcelable courier service option with its tariff code, price, delivery time text and whether it
 * is currently selected.
 */
package com.selmetec.youla.delivery.api.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryCourierService(
    val service: DeliveryServiceType,
    val name: String,
    val tariffCode: String,
    val price: Long,
    val deliveryTime: String,
    val isSelected: Boolean
) : Parcelable
