/*
 * Tariff plan details that can be passed between screens as a Parcelable.
 */
package com.selmetec.youla.payment_services.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * isDefer is nullable, so a missing value stays distinct from false.
 */
@Parcelize
class TariffPlanFlowData(
    val planId: String,
    val isDefer: Boolean?,
    val paymentPrice: Long,
) : Parcelable
