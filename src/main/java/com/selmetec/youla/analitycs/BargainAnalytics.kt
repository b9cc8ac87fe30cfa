/*
 * Declares the bargain analytics calls: click events from the product card, the chat and the
 * price-suggest flow, plus the confirmed offer creation.
 */
package com.selmetec.youla.analitycs

import org.json.JSONException

interface BargainAnalytics {

    fun productBargainClickBargainButton(productId: String)
    @Throws(JSONException::class)
    fun chatBargainClickBargainButton(chatId: String, productId: String)

    /**
     * Only this price-suggest click takes a source screen, and its bargain and chat ids may be
     * null, unlike the four-argument price-suggest calls below.
     */
    fun bargainPriceSuggestClickBargainButton(
        price: Long,
        productId: String,
        sourceScreen: String,
        bargainId: String?,
        chatId: String?
    )
    fun bargainPriceSuggestClickAcceptButton(price: Long, bargainId: String, chatId: String, productId: String)
    fun bargainPriceSuggestClickOfferYourPrice(price: Long, bargainId: String, chatId: String, productId: String)
    fun bargainPriceSuggestClickDeclineButton(price: Long, bargainId: String, chatId: String, productId: String)
    fun bargainPriceSuggestClickBuyButton(price: Long, bargainId: String, chatId: String, productId: String)
    fun bargainPriceSuggestClickDetailButton(price: Long, bargainId: String, chatId: String, productId: String)

    fun bargainOfferConfirmedCreation(categoryId: String, subCategoryId: String)
}
