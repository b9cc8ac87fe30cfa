/*
 * Holds the ids, alias, price and optional choices of one lite purchase flow as a parcelable
 * value.
 */
package com.selmetec.youla.payment_services.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class AdditionLiteFlowData(
    val tariffId: String,
    val productId: String,
    val alias: String,
    val addSize: Int?,
    val isAutoRenewalChecked: Boolean?,
    val hasSilentAutoRenewal: Boolean?,
    val buyPromotionAnalyticsParams: String,
    val price: Long,
    val cardId: String?,
) : Parcelable
