/*
 * Records promo code shop events under category promocode_shop and subcategory promocode. Each
 * public method starts from event(), sets an action and an element, and attaches values built with
 * the private with* helpers. It ends with queue(), which passes the finished event to
 * queueYTrackerEvent. Every event carries group_id. Buying adds cost_bonuses, copying and opening
 * an app add the promo code, and a failed buy adds error_code.
 */
package com.selmetec.youla.analitycs

import javax.inject.Inject
import org.json.JSONObject

class ExternalPromocodesAnalytics @Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder) {

    companion object {
        private const val CATEGORY = "promocode_shop"
        private const val SUBCATEGORY = "promocode"

        private const val ELEMENT_PROMOCODE = "promocode"
        private const val ELEMENT_INFO_BUTTON = "info_button"
        private const val ELEMENT_COPY_BUTTON = "copy_button"
        private const val ELEMENT_APP_OPEN_BUTTON = "app_open_button"
        private const val ELEMENT_POPUP = "popup"
    }

    /**
     * For example, buy("7", 150) gives group_id "7" and cost_bonuses 150 on a promocode click.
     */
    fun buy(id: String, cost: Int) {
        event()
            .actionClick()
            .element(ELEMENT_PROMOCODE)
            .values(JSONObject().withGroupId(id).withCostBonuses(cost))
            .queue()
    }

    fun expand(id: String) {
        event()
            .actionClick()
            .element(ELEMENT_INFO_BUTTON)
            .values(JSONObject().withGroupId(id))
            .queue()
    }

    fun copy(id: String, promocode: String) {
        event()
            .actionClick()
            .element(ELEMENT_COPY_BUTTON)
            .values(JSONObject().withGroupId(id).withPromocode(promocode))
            .queue()
    }

    fun openApp(id: String, promocode: String) {
        event()
            .actionClick()
            .element(ELEMENT_APP_OPEN_BUTTON)
            .values(JSONObject().withGroupId(id).withPromocode(promocode))
            .queue()
    }

    /**
     * A failed purchase is reported as a popup show rather than a click, with the error number
     * under error_code.
     */
    fun buyError(id: String, error: Int) {
        event()
            .actionShow()
            .element(ELEMENT_POPUP)
            .values(JSONObject().withGroupId(id).withErrorCode(error))
            .queue()
    }

    /**
     * Shared starting point, so every event here uses the same category and subcategory.
     */
    private fun event() = createYTrackerEvent(CATEGORY, SUBCATEGORY)

    private fun JSONObject.withGroupId(id: String) = put("group_id", id)

    private fun JSONObject.withCostBonuses(cost: Int) = put("cost_bonuses", cost)

    private fun JSONObject.withPromocode(promocode: String) = put("promocode", promocode)

    private fun JSONObject.withErrorCode(error: Int) = put("error_code", error)

    /**
     * Extension on the built event, so each chain can end with .queue() instead of being wrapped
     * in queueYTrackerEvent.
     */
    private fun JSONObject.queue() {
        queueYTrackerEvent(this)
    }
}
