/*
 * Builds bargain click events as JSON on top of BaseAnalytics and queues them through its holder,
 * while the confirmed offer creation goes instead to send1Link as a category and subcategory map.
 * The product and chat clicks build their own events, and the six price-suggest clicks all funnel
 * into the private send, differing only in the element name and in whether a source screen is
 * passed. Every event starts from createYTrackerEvent, so event name and send timestamp are
 * already set before action, element, values and product id are added.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.utils.ktx.putIfNonBlank

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

class BargainAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder), BargainAnalytics {

    override fun productBargainClickBargainButton(productId: String) {
        val eventValues = createYTrackerEvent("product", "bargain")
            .actionClick()
            .element("bargain_button")
            .put("product_id", productId)
        queueYTrackerEvent(eventValues)
    }

    @Throws(JSONException::class)
    override fun chatBargainClickBargainButton(chatId: String, productId: String) {
        // Chat id goes into the nested values object, while product id stays at the top level of
        // the event, the same split that send uses below.
        val values = JSONObject().put("chat_id", chatId)
        val eventValues = createYTrackerEvent("chat", "bargain")
            .actionClick()
            .element("bargain_button")
            .values(values)
            .put("product_id", productId)
        queueYTrackerEvent(eventValues)
    }

    override fun bargainPriceSuggestClickBargainButton(
        price: Long,
        productId: String,
        sourceScreen: String,
        bargainId: String?,
        chatId: String?
    ) {
        this.send("bargain_button", price, productId, bargainId, chatId, sourceScreen)
    }

    override fun bargainPriceSuggestClickAcceptButton(
        price: Long,
        bargainId: String,
        chatId: String,
        productId: String
    ) {
        // Only the bargain button call passes a source screen; this and the other four
        // price-suggest clicks pass null for it.
        this.send("accept_button", price, productId, bargainId, chatId, null)
    }

    override fun bargainPriceSuggestClickOfferYourPrice(
        price: Long,
        bargainId: String,
        chatId: String,
        productId: String
    ) {
        this.send("offer_your_price", price, productId, bargainId, chatId, null)
    }

    override fun bargainPriceSuggestClickDeclineButton(
        price: Long,
        bargainId: String,
        chatId: String,
        productId: String
    ) {
        this.send("decline_button", price, productId, bargainId, chatId, null)
    }

    override fun bargainPriceSuggestClickBuyButton(
        price: Long,
        bargainId: String,
        chatId: String,
        productId: String
    ) {
        this.send("buy_button", price, productId, bargainId, chatId, null)
    }

    override fun bargainPriceSuggestClickDetailButton(
        price: Long,
        bargainId: String,
        chatId: String,
        productId: String
    ) {
        this.send("detail_button", price, productId, bargainId, chatId, null)
    }

    override fun bargainOfferConfirmedCreation(
        categoryId: String,
        subCategoryId: String
    ) {
        val params = hashMapOf(
            "category" to categoryId,
            "subcategory" to subCategoryId
        )
        // Goes through the 1Link path of the holder rather than the YTracker queue, so no JSON
        // event is built here.
        send1Link("OfferConfirmedCreation", params)
    }

    private fun send(
        elementName: String,
        price: Long,
        productId: String,
        bargainId: String?,
        chatId: String?,
        sourceScreen: String?
    ) {
        // Price is always put, while bargain id, chat id and source screen go through
        // putIfNonBlank, so one builder serves both the nullable arguments of the bargain button
        // call and the null source screen of the others.
        val values = JSONObject().put("price", price)
            .putIfNonBlank("bargain_id", bargainId)
            .putIfNonBlank("chat_id", chatId)
            .putIfNonBlank(EVENT_SOURCE_SCREEN, sourceScreen)
        val eventValues = createYTrackerEvent("bargain", "price_suggest")
            .actionClick()
            .element(elementName)
            .values(values)
            .put("product_id", productId)
        queueYTrackerEvent(eventValues)
    }
}
