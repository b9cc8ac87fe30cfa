/*
 * Builds JSON payloads for payment-card screen analytics and queues each one on the injected
 * YTracker. Each private JSONObject extension adds one field and returns the same object. Every
 * public method chains these extensions on a fresh JSONObject and passes the result to
 * queueYTrackerEvent with a fixed event type. No state is kept between calls.
 */
package com.selmetec.youla.features.user_cards.domain

import com.selmetec.youla.analitycs.api.YTracker
import com.selmetec.youla.analitycs.api.contract.AnalyticsContract.EventType
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.base.utils.ktx.putIfNonNull
import org.json.JSONObject
import javax.inject.Inject

/**
 * класс генерит события аналитики для платёжных карт
 */

class CardAnalytics @Inject constructor(
        private val tracker: YTracker
) {
    private fun JSONObject.putCardId(cardId: String): JSONObject =
        this.put("card_id", cardId)

    /**
     * The flag only picks a string: true writes card_type "default" and false writes "active". For
     * example, clickCard(3, true, id) sends bind_cards 3 and card_type "default".
     */
    private fun JSONObject.putCardType(isWithdrawal: Boolean): JSONObject =
        this.put("card_type", if (isWithdrawal) "default" else "active")

    private fun JSONObject.putBindCards(bindCardsSize: Int): JSONObject =
        this.put("bind_cards", bindCardsSize)

    /**
     * SourceScreen.IGNORED returns the object untouched, so those events carry no source_screen
     * key; any other screen writes its label.
     */
    private fun JSONObject.putSourceScreen(sourceScreen: SourceScreen): JSONObject =
        if (sourceScreen != SourceScreen.IGNORED) this.put("source_screen", sourceScreen.label) else this

    /**
     * Takes a raw string rather than a SourceScreen, so the IGNORED check of putSourceScreen does
     * not apply to the add-card form event.
     */
    private fun JSONObject.putSourceScreenIfNonNull(sourceScreen: String?): JSONObject =
        putIfNonNull("source_screen", sourceScreen)

    /**
     * putOpt skips a null value, so order_status_id appears only when a status is passed.
     */
    private fun JSONObject.putOrderStatus(orderStatus: Int?): JSONObject =
        this.putOpt("order_status_id", orderStatus)

    fun showCards(paymentCardsCount: Int) {
        val json = JSONObject()
        json.putBindCards(paymentCardsCount)
        tracker.queueYTrackerEvent(EventType.PAYMENT_CARDS_SETTINGS_SHOW, json)
    }

    fun clickCard(paymentCardsCount: Int, isWithDrawal: Boolean, cardId: String) {
        JSONObject().putBindCards(paymentCardsCount)
                .putCardType(isWithDrawal)
                .putCardId(cardId)
                .also { tracker.queueYTrackerEvent(EventType.PAYMENT_CARDS_SETTINGS_CLICK, it) }
    }

    /**
     * Sends the same fields as deleteCardConfirmed; only the event type separates the first delete
     * tap from the confirmation.
     */
    fun clickDeleteCard(paymentCardsCount: Int, sourceScreen: SourceScreen, isWithDrawal: Boolean, cardId: String) {
        JSONObject().putBindCards(paymentCardsCount)
                .putSourceScreen(sourceScreen)
                .putCardType(isWithDrawal)
                .putCardId(cardId)
                .also { tracker.queueYTrackerEvent(EventType.PAYMENT_CARDS_SETTINGS_DELETE, it) }
    }

    fun clickSetDefault(paymentCardsCount: Int, cardId: String) {
        JSONObject().putBindCards(paymentCardsCount)
                .putCardId(cardId)
                .also { tracker.queueYTrackerEvent(EventType.PAYMENT_CARDS_SETTINGS_DEFAULT, it) }
    }

    fun deleteCardConfirmed(paymentCardsCount: Int, sourceScreen: SourceScreen, isWithDrawal: Boolean, cardId: String) {
        JSONObject().putBindCards(paymentCardsCount)
                .putSourceScreen(sourceScreen)
                .putCardType(isWithDrawal)
                .putCardId(cardId)
                .also { tracker.queueYTrackerEvent(EventType.PAYMENT_CARDS_SETTINGS_DELETE_CONFIRM, it) }
    }

    /**
     * orderStatus defaults to null, so callers that pass no status send only bind_cards, plus
     * source_screen when it is given.
     */
    fun showAddCardForm(sourceScreen: String?, paymentCardsCount: Int, orderStatus: Int? = null) {
        JSONObject().putSourceScreenIfNonNull(sourceScreen)
            .putBindCards(paymentCardsCount)
            .putOrderStatus(orderStatus)
            .also { tracker.queueYTrackerEvent(EventType.CLIENT_ADD_CARD_SHOW, it) }
    }
}
