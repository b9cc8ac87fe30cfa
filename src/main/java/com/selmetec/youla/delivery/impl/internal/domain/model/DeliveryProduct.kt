/*
 * Parcelable snapshot of the product being delivered: its id, title, image and location, plus
 * prices as numbers and as display text.
 */
package com.selmetec.youla.delivery.impl.internal.domain.model

import android.os.Parcelable
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryProduct(
    val id: String,
    val title: String,
    val discountedPrice: Long,
    val price: Long,
    val priceText: String,
    val discount: Int,
    val image: String?,
    val location: ExtendedLocation
) : Parcelable
