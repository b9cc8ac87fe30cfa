/*
 * Reports the lifecycle of a credit-button banner on the product screen: request, matched_request,
 * drawn, click and show. Each method builds the same meta from the caller's slot id plus a fixed
 * format and type. It then nests a YTracker event from createYTrackerEvent("product", "product")
 * through an action, the "banner" element, the product id and the meta, and queues it. The methods
 * share no state, so callers decide the order.
 */
package com.selmetec.youla.analitycs

import org.json.JSONObject
import javax.inject.Inject

class CreditButtonAnalytics @Inject constructor(analyticsHolder: AnalyticsHolder) : BaseAnalytics(analyticsHolder) {

    // creditbutton MYTARGET

    fun sendCreditButtonRequest(slotId: Int, productId: String) {
        // slot_id is stored as a JSON number taken from the Int parameter, not as a string.
        val meta = JSONObject()
            .put("slot_id", slotId)
            .put("banner_format", "CreditButton")
            .put("banner_type", "MyTarget")
        queueYTrackerEvent(
            values(
                productId(
                    element(
                        action(
                            createYTrackerEvent("product", "product"),
                            "request"
                        ),
                        "banner"
                    ),
                    productId
                ),
                meta
            )
        )
    }

    /**
     * Same shape as the request event; only the action name "matched_request" differs.
     */
    fun sendCreditButtonResponse(slotId: Int, productId: String) {
        val meta = JSONObject()
            .put("slot_id", slotId)
            .put("banner_format", "CreditButton")
            .put("banner_type", "MyTarget")
        queueYTrackerEvent(
            values(
                productId(
                    element(
                        action(
                            createYTrackerEvent("product", "product"),
                            "matched_request"
                        ),
                        "banner"
                    ),
                    productId
                ),
                meta
            )
        )
    }

    /**
     * Differs from the request event only in the action name "drawn".
     */
    fun sendCreditButtonDrawn(slotId: Int, productId: String) {
        val meta = JSONObject()
            .put("slot_id", slotId)
            .put("banner_format", "CreditButton")
            .put("banner_type", "MyTarget")
        queueYTrackerEvent(
            values(
                productId(
                    element(
                        action(
                            createYTrackerEvent("product", "product"),
                            "drawn"
                        ),
                        "banner"
                    ),
                    productId
                ),
                meta
            )
        )
    }

    /**
     * Uses actionClick in place of a named action; otherwise it matches the other events.
     */
    fun sendCreditButtonClick(slotId: Int, productId: String) {
        val meta = JSONObject()
            .put("slot_id", slotId)
            .put("banner_format", "CreditButton")
            .put("banner_type", "MyTarget")
        queueYTrackerEvent(
            values(
                productId(
                    element(
                        actionClick(
                            createYTrackerEvent("product", "product")
                        ),
                        "banner"
                    ),
                    productId
                ),
                meta
            )
        )
    }

    /**
     * Uses actionShow; otherwise identical to sendCreditButtonClick.
     */
    fun sendCreditButtonShow(slotId: Int, productId: String) {
        val meta = JSONObject()
            .put("slot_id", slotId)
            .put("banner_format", "CreditButton")
            .put("banner_type", "MyTarget")
        queueYTrackerEvent(
            values(
                productId(
                    element(
                        actionShow(
                            createYTrackerEvent("product", "product")
                        ),
                        "banner"
                    ),
                    productId
                ),
                meta
            )
        )
    }
}
