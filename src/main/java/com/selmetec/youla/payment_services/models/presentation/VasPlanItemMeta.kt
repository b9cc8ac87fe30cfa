/*
 * Parcelable data kept beside a plan row's displayed strings: rbCode, which may be null, the place
 * and plan ids, a cost as a Long, and analytics cost data.
 */
package com.selmetec.youla.payment_services.models.presentation

import android.os.Parcelable
import com.selmetec.youla.payment_services.models.domain.AnalyticsCostData
import com.selmetec.youla.presentation.model.AdapterItemMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class VasPlanItemMeta(
    val rbCode: String?,
    val placeId: String,
    val planId: String,
    val cost: Long,
    val analyticCosts: AnalyticsCostData
) : AdapterItemMeta, Parcelable
