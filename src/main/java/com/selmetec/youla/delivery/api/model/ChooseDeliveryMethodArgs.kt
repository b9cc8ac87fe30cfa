/*
 * Parcelable arguments that carry the list of delivery method items to choose from.
 */
package com.selmetec.youla.delivery.api.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ChooseDeliveryMethodArgs(val items: List<DeliveryMethodListItem>) : Parcelable
