/*
 * Snapshot of one delivery flow: the order, product, recipient, chosen delivery, and the loading,
 * error and check flags.
 */
package com.selmetec.youla.delivery.impl.internal.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only orderId can be reassigned; every other field changes only through a copy.
 */
@Parcelize
data class DeliveryFlowState(
    var orderId: String,
    val product: DeliveryProduct,
    val recipientInfo: RecipientInfo,
    val deliveryInfo: DeliveryInfo,
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val couriersLoadingError: Throwable? = null,
    val addressIsChecked: Boolean = false,
    val isCouriersLoaded: Boolean = false,
): Parcelable
