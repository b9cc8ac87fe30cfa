/*
 * Parcelable cost snapshot for analytics, so it can be put into a Bundle or Intent.
 */
package com.selmetec.youla.payment_services.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnalyticsCostData(
    val discount: Int,
    val cost: Long,
    val costOrigin: Long,
    val costBonus: Int
) : Parcelable
