/*
 * Reports batch publishing of products on the "pro_products" screen. Both public methods label the
 * event single_action or multiple_action by list size and attach the same products payload, in
 * which each id sits next to an explicit null status.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.product.group_publish.GroupPublishEntity
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

class GroupPublishAnalytics @Inject constructor(
    analyticsHolder: AnalyticsHolder,
) : BaseAnalytics(analyticsHolder) {

    /**
     * JSONObject.NULL keeps the status key in the output, whereas a Kotlin null passed to put
     * would remove the key. The array keeps the input order.
     */
    private fun buildProductsJson(productIds: List<String>): JSONObject {
        val json = JSONObject()
        val productsJson = productIds.map { productId ->
            JSONObject()
                .put("product_id", productId)
                .put("status", JSONObject.NULL)
        }

        json.put("products", JSONArray(productsJson))
        return json
    }

    fun publishProducts(productIds: List<String>) {
        queueYTrackerEvent(
            values(
                action(
                    createYTrackerEvent("pro_products", getBatchAction(productIds)),
                    "publish"
                ),
                buildProductsJson(productIds)
            )
        )
    }

    fun publishResult(
        productIds: List<String>,
        actionType: GroupPublishEntity.ActionType,
    ) {
        // Closing the popup and unknown actions send nothing.
        if (actionType == GroupPublishEntity.ActionType.CLOSE_POPUP ||
            actionType == GroupPublishEntity.ActionType.UNKNOWN
        ) return

        queueYTrackerEvent(
            values(
                element(
                    action(
                        createYTrackerEvent("pro_products", getBatchAction(productIds)),
                        getActionName(actionType)
                    ),
                    "popup_without_limits",
                ),
                buildProductsJson(productIds)
            )
        )
    }

    /**
     * Exactly one id gives "single_action"; zero or several give "multiple_action", so an empty
     * list is reported as multiple.
     */
    private fun getBatchAction(productIds: List<String>): String =
        if (productIds.size == 1) "single_action" else "multiple_action"

    /**
     * TARIFF_SETTINGS is the only type mapped to a named action, "tariff_setting".
     */
    private fun getActionName(actionType: GroupPublishEntity.ActionType): String =
        when (actionType) {
            GroupPublishEntity.ActionType.TARIFF_SETTINGS -> "tariff_setting"
            else -> ""
        }
}
