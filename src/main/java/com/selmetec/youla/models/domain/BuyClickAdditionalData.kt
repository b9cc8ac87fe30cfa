/*
 * Bundles the plan, placement, cost, phone, payment method, card, wallet and analytics details of
 * a buy click into one value. The two wallet-requisites flags default to false when they are
 * omitted.
 */
package com.selmetec.youla.models.domain

import com.selmetec.youla.domain.model.PaymentMethod
import com.selmetec.youla.payment_services.models.domain.AnalyticsCostData

data class BuyClickAdditionalData(
    val selectedPlanId: String,
    val selectedPlaceId: String,
    val cost: Long,
    val phoneNumber: String,
    @PaymentMethod val paymentMethod: Int?,
    val cardId: String,
    val walletId: String,
    val walletCoins: Long,
    val isWalletRequisitesNone: Boolean = false,
    val isWalletRequisitesPending: Boolean = false,
    val analyticsCosts: AnalyticsCostData?,
    val analyticRbCode: String?
)
