/*
 * Turns lottery and promotion UI events into analytics events. Each method builds one event with
 * createYTrackerEvent from two strings, chains an element name, optional extra data and a show or
 * click action, then passes it to queueYTrackerEvent. The methods share no state and can be called
 * in any order. Most methods put TAG_LOTTERY first. The methods that take a Source put the
 * caller's screen first and TAG_LOTTERY second.
 */
package com.selmetec.youla.lottery

import com.selmetec.youla.analitycs.AnalyticsHolder
import com.selmetec.youla.analitycs.BaseAnalytics
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.lotteryvas.analytics.LotteryVasAnalytics
import org.json.JSONObject
import javax.inject.Inject

/**
 * TAG_LOTTERY and TAG_LOTTERY_VAS hold the same string, so events built with either one carry the
 * same lottery value.
 */
private const val TAG_LOTTERY = "vas_lottery"
private const val TAG_LOTTERY_VAS = "vas_lottery"
private const val TAG_PROMOTION = "promotion"
private const val SCREEN_CHOOSE_PRIZE = "choose_prize"
private const val SCREEN_PROMOCODE_POPUP = "promocode_popup"
private const val SCREEN_PRIZE_POPUP = "prize_popup"
private const val ENTITY_GET_BUTTON = "get_button"
private const val ENTITY_OPEN_BUTTON = "open_button"
private const val ENTITY_PROMOTE_BUTTON = "promote_button"
private const val ENTITY_ADD_BUTTON = "add_button"
private const val ENTITY_LOTTERY_POPUP = "lottery_popup"
private const val ENTITY_PRIZE_BUTTON = "prize_button"
private const val ENTITY_COPY_BUTTON = "copy_button"
private const val ENTITY_CARD = "product_card"
private const val ENTITY_PRODUCT_SCREEN = "product_screen"

class LotteryVasAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder),
    LotteryVasAnalytics {

    override fun lotteryGetPrizeButtonClick() {
        val impression = createYTrackerEvent(TAG_LOTTERY, SCREEN_CHOOSE_PRIZE)
            .element(ENTITY_GET_BUTTON)
            .actionClick()

        queueYTrackerEvent(impression)
    }

    override fun lotteryOpenButtonClick() {
        val impression = createYTrackerEvent(TAG_LOTTERY, SCREEN_CHOOSE_PRIZE)
            .element(ENTITY_OPEN_BUTTON)
            .actionClick()

        queueYTrackerEvent(impression)
    }

    /**
     * The screen the popup was opened from goes first, so the event is filed under that screen
     * rather than under the lottery, and SCREEN_CHOOSE_PRIZE is reused here as the element name.
     */
    override fun lotteryPopupChoosePrizeShow(prevSource: Source) {
        val impression = createYTrackerEvent(prevSource.screen.asString, TAG_LOTTERY)
            .element(SCREEN_CHOOSE_PRIZE)
            .actionShow()

        queueYTrackerEvent(impression)
    }

    /**
     * The element depends on hasProducts. True records promote_button and false records
     * add_button, so one method covers both buttons of the no-prize popup.
     */
    override fun lotteryPopupNoPrizeButtonClick(prevSource: Source, hasProducts: Boolean) {
        val impression = createYTrackerEvent(prevSource.screen.asString, TAG_LOTTERY)
            .element(if (hasProducts) ENTITY_PROMOTE_BUTTON else ENTITY_ADD_BUTTON)
            .actionClick()

        queueYTrackerEvent(impression)
    }

    /**
     * Uses the same caller-screen-first order as lotteryPopupChoosePrizeShow. Only the element
     * name tells the two popups apart.
     */
    override fun lotteryPopupNoPrizeShow(prevSource: Source) {
        val impression = createYTrackerEvent(prevSource.screen.asString, TAG_LOTTERY)
            .element(ENTITY_LOTTERY_POPUP)
            .actionShow()

        queueYTrackerEvent(impression)
    }

    override fun lotteryPrizeClick() {
        val impression = createYTrackerEvent(TAG_LOTTERY, SCREEN_CHOOSE_PRIZE)
            .element(ENTITY_PRIZE_BUTTON)
            .actionClick()

        queueYTrackerEvent(impression)
    }

    /**
     * prizeType is sent as a JSON object under the key "prize_type". promocodePopupShow uses the
     * same key, so the show and copy events for one prize can be matched.
     */
    override fun promocodePopupButtonClick(prizeType: Int) {
        val impression = createYTrackerEvent(TAG_LOTTERY, SCREEN_PROMOCODE_POPUP)
            .element(ENTITY_COPY_BUTTON)
            .values(JSONObject().put("prize_type", prizeType))
            .actionClick()

        queueYTrackerEvent(impression)
    }

    override fun promocodePopupShow(prizeType: Int) {
        val impression = createYTrackerEvent(TAG_LOTTERY, SCREEN_PROMOCODE_POPUP)
            .element(SCREEN_PRIZE_POPUP)
            .values(JSONObject().put("prize_type", prizeType))
            .actionShow()

        queueYTrackerEvent(impression)
    }

    /**
     * TAG_LOTTERY_VAS is the second argument here. The card's productId is attached to the event,
     * so clicks can be counted per product.
     */
    override fun promotionProductCardClick(productId: String) {
        val impression = createYTrackerEvent(TAG_PROMOTION, TAG_LOTTERY_VAS)
            .element(ENTITY_CARD)
            .productId(productId)
            .actionClick()

        queueYTrackerEvent(impression)
    }

    override fun promotionProductScreenShow() {
        val impression = createYTrackerEvent(TAG_PROMOTION, TAG_LOTTERY_VAS)
            .element(ENTITY_PRODUCT_SCREEN)
            .actionShow()

        queueYTrackerEvent(impression)
    }

}
