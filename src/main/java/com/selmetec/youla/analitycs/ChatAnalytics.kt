/*
 * Reports chat analytics for the similar-products block. Button show and click events go through
 * the base class chain: an event is created from category and subcategory, given an action, an
 * element and a JSON values object, then queued. Ad click and show events skip that chain and go
 * straight to the injected tracker with their own event types.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.analitycs.event.AdShowEvent
import com.selmetec.youla.analitycs.event.EVENT_TYPE
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.list.YAdapterItemMeta

import javax.inject.Inject

import org.json.JSONObject

class ChatAnalytics @Inject constructor(analyticsHolder: AnalyticsHolder, private val tracker: YTracker)
    : BaseAnalytics(analyticsHolder) {

    private val CATEGORY_CHAT = "chat"
    private val SUBCATEGORY_SIMILAR_PRODUCTS = "similar_products"
    private val ELEMENT_SIMILAR_PRODUCTS_BUTTON = "similar_products_button"
    private val ELEMENT_CHAT = "chat"
    private val VALUE_PRODUCT_ID = "product_id"
    private val VALUE_CHAT_ID = "chat_id"

    //EVENTS
    fun showSimilarProductsButton(productId: String, chatId: String) {
        // Same chain as the click event below except for the action; both carry the product and
        // chat ids.
        queueYTrackerEvent(values(element(actionShow(createYTrackerEvent(CATEGORY_CHAT, SUBCATEGORY_SIMILAR_PRODUCTS)),
                ELEMENT_SIMILAR_PRODUCTS_BUTTON), prepareChatProductValues(productId, chatId)))
    }

    fun clickSimilarProductsButton(productId: String, chatId: String) {
        queueYTrackerEvent(values(element(actionClick(createYTrackerEvent(CATEGORY_CHAT, SUBCATEGORY_SIMILAR_PRODUCTS)),
                ELEMENT_SIMILAR_PRODUCTS_BUTTON), prepareChatProductValues(productId, chatId)))
    }

    fun clickSimilarSendMessage(productId: String) {
        // No chat id is passed here, so the values object holds only the product id.
        queueYTrackerEvent(values(element(actionClick(createYTrackerEvent(CATEGORY_CHAT, SUBCATEGORY_SIMILAR_PRODUCTS)),
                ELEMENT_CHAT), prepareChatProductValues(productId, null)))
    }

    //ADEVENTS
    fun similarProductClick(meta: YAdapterItemMeta.ProductMeta.ChatSimilar) {
        // Built inline rather than through prepareChatProductValues, and adds the source view
        // label of the chat-similar screen.
        val obj = JSONObject()
                .put("product_id", meta.productId)
                .put("source_view", SourceScreen.CHAT_SIMILAR.label)

        tracker.queueEvent(EVENT_TYPE.AD_CLICK, obj)
    }

    fun similarProductShow(adShowEvent: AdShowEvent) {
        tracker.queueEvent(EVENT_TYPE.AD_SHOW, adShowEvent.params)
    }


    // putOpt skips null values
    private fun prepareChatProductValues(productId: String, chatId: String?): JSONObject =
            JSONObject().putOpt(VALUE_PRODUCT_ID, productId).putOpt(VALUE_CHAT_ID, chatId)
}
