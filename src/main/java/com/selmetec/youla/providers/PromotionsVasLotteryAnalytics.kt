/*
 * Declares analytics hooks for promotion bonus, prize and payment-type popup actions.
 */
package com.selmetec.youla.providers

interface PromotionsVasLotteryAnalytics {
    fun promotionBonusesTurnOffClick()
    fun promotionSuccessGetPrizeClick()

    fun changePaymentTypePopupShow()
    fun changePaymentTypeContinueClick()
}
