/*
 * Builds JSON payloads for payment card screen events and queues them on the injected YTracker,
 * with one public method per event type. Each method starts a fresh JSONObject and chains private
 * extension helpers. Each helper puts one key and returns the same object, so keys can be combined
 * in any order. None of the methods sends directly; all of them go through queueEvent.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.analitycs.event.EVENT_TYPE
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.utils.ktx.putSourceScreen
import javax.inject.Inject
import org.json.JSONObject

class CardAnalytics @Inject constructor(private val yTracker: YTracker) {

    /**
     * source screen and bind_cards are always written, but order_status_id is left out when
     * orderStatus is null.
     */
    fun showAddCardForm(sourceScreen: SourceScreen, paymentCardsCount: Int, orderStatus: Int?) =
            yTracker.queueEvent(EVENT_TYPE.CLIENT_ADD_CARD_SHOW, JSONObject()
                    .putSourceScreen(sourceScreen)
                    .putBindCards(paymentCardsCount)
                    .putOrderStatus(orderStatus))

    fun showCards(paymentCardsCount: Int) =
            yTracker.queueEvent(EVENT_TYPE.PAYMENT_CARDS_SETTINGS_SHOW, JSONObject().putBindCards(paymentCardsCount))

    fun clickCard(paymentCardsCount: Int, isWithDrawal: Boolean, cardId: String) =
            yTracker.queueEvent(EVENT_TYPE.PAYMENT_CARDS_SETTINGS_CLICK, JSONObject()
                    .putBindCards(paymentCardsCount)
                    .putCardType(isWithDrawal)
                    .putCardId(cardId))

    fun clickDeleteCard(paymentCardsCount: Int, sourceScreen: SourceScreen, isWithDrawal: Boolean, cardId: String) =
            yTracker.queueEvent(EVENT_TYPE.PAYMENT_CARDS_SETTINGS_DELETE, JSONObject()
                    .putBindCards(paymentCardsCount)
                    .putSourceScreen(sourceScreen)
                    .putCardType(isWithDrawal)
                    .putCardId(cardId))

    /**
     * Same payload as clickDeleteCard, so the two events differ only in their event type.
     */
    fun deleteCardConfirmed(paymentCardsCount: Int, sourceScreen: SourceScreen, isWithDrawal: Boolean, cardId: String) =
            yTracker.queueEvent(EVENT_TYPE.PAYMENT_CARDS_SETTINGS_DELETE_CONFIRM, JSONObject()
                    .putBindCards(paymentCardsCount)
                    .putSourceScreen(sourceScreen)
                    .putCardType(isWithDrawal)
                    .putCardId(cardId))

    fun clickSetDefault(paymentCardsCount: Int, cardId: String) =
            yTracker.queueEvent(EVENT_TYPE.PAYMENT_CARDS_SETTINGS_DEFAULT, JSONObject()
                    .putBindCards(paymentCardsCount)
                    .putCardId(cardId))

    /**
     * JSONObject.put returns the receiver, which keeps the chain going.
     */
    private fun JSONObject.putBindCards(paymentCardsCount: Int): JSONObject =
            put("bind_cards", paymentCardsCount)

    private fun JSONObject.putCardId(cardId: String): JSONObject =
            put("card_id", cardId)

    /**
     * Maps the flag to a label: true gives "default" and false gives "active"; the key holds no
     * other values.
     */
    private fun JSONObject.putCardType(isWithDrawal: Boolean): JSONObject =
            put("card_type", if (isWithDrawal) "default" else "active")


    /**
     * putOpt skips null values, so a null status writes no order_status_id key, while 3 writes
     * order_status_id 3.
     */
    private fun JSONObject.putOrderStatus(orderStatus: Int?): JSONObject =
            putOpt("order_status_id", orderStatus)
}
