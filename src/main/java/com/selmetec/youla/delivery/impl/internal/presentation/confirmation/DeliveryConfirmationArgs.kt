/*
 * Parcelable screen argument holding an optional chosen delivery point, which defaults to null.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.confirmation

import com.selmetec.youla.delivery.api.model.DeliveryPoint
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class DeliveryConfirmationArgs(
    val choosenPoint: DeliveryPoint? = null,
) : Parcelable
