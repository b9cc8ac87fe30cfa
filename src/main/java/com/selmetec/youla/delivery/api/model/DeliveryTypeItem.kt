/*
 * Parcelable display model for one delivery option: drawable icon resource, title, description and
 * the delivery method it selects.
 */
package com.selmetec.youla.delivery.api.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryTypeItem(
    @DrawableRes val icon: Int,
    val title: String,
    val description: String,
    val type: DeliveryMethodType
) : Parcelable
