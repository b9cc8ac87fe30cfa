/*
 * Parcelable metadata for a plan item, holding its plan and place ids, an optional rbCode, its
 * cost and analytics cost data under a fixed meta id.
 */
package com.selmetec.youla.models.presentation

import android.os.Parcelable

import com.selmetec.youla.models.domain.AnalyticsCostData
import com.selmetec.youla.models.list.AdapterItemMeta
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VasPlanItemMeta(
    val rbCode: String?,
    val placeId: String,
    val planId: String,
    val cost: Long,
    val analyticCosts: AnalyticsCostData,
    override val metaId: Int = META_ID
) : AdapterItemMeta, Parcelable {
    companion object {
        private const val META_ID = -6099
    }
}
