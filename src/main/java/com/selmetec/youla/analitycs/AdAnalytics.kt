/*
 * Reports advert actions: removal, removal after a sale, creation and a click in the unpublish
 * popup. Removal and creation go through send1Link, a sale also sends a tracker event, creation
 * also sends a VK pixel event, and the popup click is queued as a YTracker event.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.analitycs.api.BaseAnalytics.MT
import com.selmetec.youla.analitycs.event.EVENT_TYPE
import com.selmetec.youla.analitycs.api.pixel.PixelEventType
import com.selmetec.youla.analitycs.api.pixel.VkPixelEvent
import com.selmetec.youla.network.YParams
import org.json.JSONObject
import javax.inject.Inject

/**
 * Analytics for actions relatives to adverts
 */
internal class AdAnalytics @Inject constructor(analyticsHolder: AnalyticsHolder) : BaseAnalytics(analyticsHolder) {

    fun remove() {
        send1Link(
            "AdRemove",
            HashMap(MT.mapOf("reason", "OtherReason"))
        )
    }

    /**
     * Sends two events: AdRemove, whose reason is SoldOnYoula or NotOnYoula, and the matching
     * tracker event type with the caller's yParams.
     */
    fun removeSale(soldOnYoula: Boolean, yParams: YParams) {
        send1Link(
            "AdRemove",
            HashMap(MT.mapOf("reason", if (soldOnYoula) "SoldOnYoula" else "NotOnYoula"))
        )
        tracker.sendEvent(
            if (soldOnYoula) {
                EVENT_TYPE.PRODUCT_SOLD_ON_YOULA
            } else {
                EVENT_TYPE.PRODUCT_SOLD_NOT_ON_YOULA
            },
            yParams
        )
    }

    fun create(
        categoryId: String?,
        subcategoryId: String?,
        productId: String?,
        price: Long
    ) {
        // A null category or subcategory id is replaced by "" before the map is built. The pixel
        // event below still receives the raw nullable categoryId.
        send1Link("AdCreate", HashMap(MT.createCategoriesMap(categoryId ?: "", subcategoryId ?: "")))
        sendPixelEvent(VkPixelEvent(
            pixelSettings,
            PixelEventType.ADD_PAYMENT_INFO,
            categoryId,
            productId,
            price,
            null,
            null
        ))
    }

    /**
     * product_id is put on the object that values returns, not inside the extra JSONObject.
     * chat_id is left out when chatId is null.
     */
    fun popupUnpublishPopupClickOtherReason(productId: String, sourceScreen: String, chatId: String?) {
        queueYTrackerEvent(
            values(
                element(
                    actionClick(createYTrackerEvent("popup", "unpublish_popup")),
                    "other_reason"
                ),
                JSONObject().put("source_screen", sourceScreen).putOpt("chat_id", chatId)
            )
            .put("product_id", productId)
        )
    }
}
