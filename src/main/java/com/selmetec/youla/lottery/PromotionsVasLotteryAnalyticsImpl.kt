/*
 * Records analytics for the promotion flow's lottery popups. Each method builds one event from
 * TAG_PROMOTION and a fixed screen string, adds an element where needed, marks it as a show or a
 * click, and queues it. Three methods use "lottery_popup", and promotionSuccessGetPrizeClick uses
 * "popup_success".
 */
package com.selmetec.youla.lottery

import com.selmetec.youla.analitycs.AnalyticsHolder
import com.selmetec.youla.analitycs.BaseAnalytics
import com.selmetec.youla.providers.PromotionsVasLotteryAnalytics
import javax.inject.Inject

private const val TAG_PROMOTION = "promotion"

class PromotionsVasLotteryAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder), PromotionsVasLotteryAnalytics {

    override fun changePaymentTypeContinueClick() {
        val impression = createYTrackerEvent(TAG_PROMOTION, "lottery_popup")
            .element("continue")
            .actionClick()

        queueYTrackerEvent(impression)
    }

    /**
     * No element is set, so the popup-show event is identified only by its tag, screen and action.
     */
    override fun changePaymentTypePopupShow() {
        val impression = createYTrackerEvent(TAG_PROMOTION, "lottery_popup")
            .actionShow()

        queueYTrackerEvent(impression)
    }

    override fun promotionBonusesTurnOffClick() {
        val impression = createYTrackerEvent(TAG_PROMOTION, "lottery_popup")
            .element("bonuses_turn_off")
            .actionClick()

        queueYTrackerEvent(impression)
    }

    override fun promotionSuccessGetPrizeClick() {
        val impression = createYTrackerEvent(TAG_PROMOTION, "popup_success")
            .element("get_prize")
            .actionClick()

        queueYTrackerEvent(impression)
    }
}
