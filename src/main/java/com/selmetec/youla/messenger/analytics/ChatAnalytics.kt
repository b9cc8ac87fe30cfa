/*
 * Builds chat and review analytics events and queues them on the tracker passed to BaseAnalytics.
 * Nearly every method starts an event from a section and a name, sets the click or show action and
 * an element, and attaches chat_id inside a JSONObject. It also sets the product id, then queues
 * the event through the builder chain. Methods differ mainly in the names and element strings they
 * pass, so reusing an event name means only the element keeps events apart.
 */
package com.selmetec.youla.messenger.analytics

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import javax.inject.Inject
import org.json.JSONObject

class ChatAnalytics @Inject constructor(
        analyticsHolder: AnalyticsTracker
) : BaseAnalytics(analyticsHolder) {

    /**
     * Uses the lambda form of queueYTrackerEvent and, unlike every other method here, attaches no
     * chat_id values.
     */
    fun buyButtonClick(productId: String) {
        queueYTrackerEvent(
                "chat",
                ""
        ) {
            element("buy_button")
            actionClick()
            productId(productId)
        }
    }

    //ХП Пожаловаться на пользователя
    fun complainUserClick(chatId: String, productId: String) {
        // Pattern shared by most methods: the section and name come first, then action, element, a
        // values object holding only chat_id, and the product id set through the builder.
        createYTrackerEvent(
                "chat",
                "claim"
        ).actionClick()
                .element("claim_button")
                .values(JSONObject().put("chat_id", chatId))
                .productId(productId)
                .queueYTrackerEvent()
    }

    //ХП Удалить чат
    fun deleteChatClick(chatId: String, productId: String) {
        // Same shape as complainUserClick, differing only in event name and element.
        createYTrackerEvent(
                "chat",
                "delete_chat"
        ).actionClick()
                .element("delete_button")
                .values(JSONObject().put("chat_id", chatId))
                .productId(productId)
                .queueYTrackerEvent()
    }

    //ХП Отзыв (с кем сделал сделку)
    fun reviewClick(chatId: String, productId: String) {
        createYTrackerEvent(
                "chat",
                "review"
        ).actionClick()
                .element("review_button")
                .values(JSONObject().put("chat_id", chatId))
                .productId(productId)
                .queueYTrackerEvent()
    }

    //ХП Профиль пользователя
    fun openProfileClick(chatId: String, productId: String) {
        createYTrackerEvent(
                "chat",
                "profile"
        ).actionClick()
                .element("profile_button")
                .values(JSONObject().put("chat_id", chatId))
                .productId(productId)
                .queueYTrackerEvent()
    }

    // просьба оставить отзыв аутсорс
    fun requestReviewPopupClick(chatId: String, productId: String) {
        // The event name service_request is shared with cancelOrderPopupClick and chatButtonClick,
        // so the element is the only field telling these three apart.
        createYTrackerEvent(
                "chat",
                "service_request"
        ).actionClick()
                .element("request_review_popup")
                .productId(productId)
                .values(JSONObject().put("chat_id", chatId))
                .queueYTrackerEvent()
    }
    //нанять
    fun hireMasterPopupClick(chatId: String, productId: String) {
        // Event name and element both name the hire action, so it stays separate from the
        // service_request events.
        createYTrackerEvent(
                "chat",
                "hire_master_popup"
        ).actionClick()
                .element("hire_master")
                .productId(productId)
                .values(JSONObject().put("chat_id", chatId))
                .queueYTrackerEvent()
    }
    //уволить
    fun fireMasterPopupClick(chatId: String, productId: String) {
        // Mirror of hireMasterPopupClick, using the fire_master names.
        createYTrackerEvent(
                "chat",
                "fire_master_popup"
        ).actionClick()
                .element("fire_master")
                .productId(productId)
                .values(JSONObject().put("chat_id", chatId))
                .queueYTrackerEvent()
    }
    //отменить заявку
    fun cancelOrderPopupClick(chatId: String, productId: String) {
        // Same event as requestReviewPopupClick; only the element cancel_order_popup differs.
        createYTrackerEvent(
                "chat",
                "service_request"
        ).actionClick()
                .element("cancel_order_popup")
                .productId(productId)
                .values(JSONObject().put("chat_id", chatId))
                .queueYTrackerEvent()
    }
    // действие по кнопкам в чате
    fun chatButtonClick(buttonType: String, chatId: String, productId: String) {
        // The element is whatever string the caller passes as buttonType, so the set of element
        // values in this service_request event depends on the callers.
        createYTrackerEvent(
                "chat",
                "service_request"
        ).actionClick()
                .element(buttonType)
                .productId(productId)
                .values(JSONObject().put("chat_id", chatId))
                .queueYTrackerEvent()
    }
    // заблокировать пользователя
    fun blockUserClick(chatId: String, productId: String) {
        // Same shape as complainUserClick, with block names.
        createYTrackerEvent(
                "chat",
                "block"
        ).actionClick()
                .element("block_button")
                .values(JSONObject().put("chat_id", chatId))
                .productId(productId)
                .queueYTrackerEvent()
    }
    //был ли продан товар при переходе из отзыва
    fun unpublishProductNotPopupClick(chatId: String, productId: String) {
        // Here the section switches to review. The keep and unpublish choices of unpublish_popup
        // share one event and differ only by element.
        createYTrackerEvent(
                "review",
                "unpublish_popup"
        ).actionClick()
                .element("keep_button")
                .values(JSONObject().put("chat_id", chatId))
                .productId(productId)
                .queueYTrackerEvent()
    }

    //был ли продан товар при переходе из отзыва
    fun unpublishProductYesPopupClick(chatId: String, productId: String) {
        // Counterpart of unpublishProductNotPopupClick, using element unpublish_button.
        createYTrackerEvent(
                "review",
                "unpublish_popup"
        ).actionClick()
                .element("unpublish_button")
                .values(JSONObject().put("chat_id", chatId))
                .productId(productId)
                .queueYTrackerEvent()
    }

    //попап перевода в архив
    fun productSoldYesPopup(chatId: String, productId: String) {
        // sold_button and not_sold_button share the product_sold event in the review section.
        createYTrackerEvent(
                "review",
                "product_sold"
        ).actionClick()
                .element("sold_button")
                .values(JSONObject().put("chat_id", chatId))
                .productId(productId)
                .queueYTrackerEvent()
    }

    //попап перевода в архив
    fun productSoldNotPopup(chatId: String, productId: String) {
        createYTrackerEvent(
                "review",
                "product_sold"
        ).actionClick()
                .element("not_sold_button")
                .values(JSONObject().put("chat_id", chatId))
                .productId(productId)
                .queueYTrackerEvent()
    }

    //согласиться на снятие
    fun chatUnpublishClickPositive(chatId: String, productId: String){
       // Here put is called on the builder that values returns, not on the JSONObject, and it sets
       // product_id instead of productId(). The !! turns a null result into a NullPointerException
       // before queueing.
       createYTrackerEvent(
                "chat",
                "unpublish"
        ).actionClick()
                .element("unpublish_button")
               .values(JSONObject().put("chat_id", chatId))
                .put("product_id", productId)!!
                .queueYTrackerEvent()
    }

    //поп ап отмены снятия
    fun chatUnpublishShowPopup(chatId: String, productId: String) {
        // The only show action in this class, fired when the unpublish popup appears, and it uses
        // the same put chain as the click variants.
        createYTrackerEvent(
                "chat",
                "unpublish"
        ).actionShow()
                .element("popup")
                .values(JSONObject().put("chat_id", chatId))
                .put("product_id", productId)!!
                .queueYTrackerEvent()
    }

    //отказ от снятия с публикации
    fun chatUnpublishClickNegative(chatId: String, productId: String){
        // The negative choice for the same chat unpublish event, told apart from the positive one
        // only by element skip_button.
        createYTrackerEvent(
                "chat",
                "unpublish"
        ).actionClick()
                .element("skip_button")
                .values(JSONObject().put("chat_id", chatId))
                .put("product_id", productId)!!
                .queueYTrackerEvent()
    }
}
