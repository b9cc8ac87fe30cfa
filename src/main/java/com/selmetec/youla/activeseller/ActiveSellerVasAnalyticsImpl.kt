/*
 * Sends one promotion-screen show event for the active-seller VAS screen. The event carries the
 * category, subcategory and product ids, the screen name and a JSON array describing each offered
 * promotion.
 */
package com.selmetec.youla.activeseller

import com.selmetec.youla.analitycs.AnalyticsHolder
import com.selmetec.youla.analitycs.BaseAnalytics
import com.selmetec.youla.analitycs.event.EVENT_TYPE
import com.selmetec.youla.payment_services.models.domain.AnalyticsOpenScreenData
import com.selmetec.youla.providers.ActiveSellerVasAnalytics

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject

class ActiveSellerVasAnalyticsImpl @Inject constructor(
    analyticsHolder: AnalyticsHolder
) : BaseAnalytics(analyticsHolder), ActiveSellerVasAnalytics {

    override fun showActiveSellerVasScreen(
        screen: String,
        categoryId: String,
        subCategoryId: String,
        productId: String,
        promotions: List<AnalyticsOpenScreenData>
    ) {
        // Positions are 1-based: with three promotions, toJson receives 1, 2 and 3, in list order.
        val event = JSONArray(
            promotions.mapIndexed { index, data ->
                data.toJson(index + 1)
            }
        )

        // put is used rather than putOpt, and the campaign is always "active_seller".
        val values = JSONObject()
            .put("category_id", categoryId)
            .put("subcategory_id", subCategoryId)
            .put("product_id", productId)
            .put("promotion_screen", screen)
            .put("promo_action_campaign", "active_seller")
            .put("screen_promotion_config", event)

        queueYTrackerEvent(
            EVENT_TYPE.CLIENT_SCREEN_PROMOTION_TYPE_PROMO_ACTION_SHOW,
            values
        )
    }
}
