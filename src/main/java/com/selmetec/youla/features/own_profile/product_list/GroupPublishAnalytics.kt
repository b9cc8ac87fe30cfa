/*
 * Sends tracker events for publishing a group of the user's products: one when publishing is
 * requested and one for the action chosen in the follow-up popup. Both methods build an event in
 * the "pro_products" category, tag it by how many ids there are, attach a JSON list of those ids
 * and queue it.
 */
package com.selmetec.youla.features.own_profile.product_list

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.features.own_profile.product_list.group_publish.GroupPublishEntity
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

class GroupPublishAnalytics @Inject constructor(
    analyticsTracker: AnalyticsTracker,
) : BaseAnalytics(analyticsTracker) {

    /**
     * Exactly one id gives "single_action"; anything else, including an empty list or two ids,
     * gives "multiple_action".
     */
    private fun resolveActionKind(productIds: List<String>): String {
        return if (productIds.size == 1) "single_action" else "multiple_action"
    }

    private fun buildProductsPayload(productIds: List<String>): JSONObject {
        val productsJson = JSONObject()

        // Each id becomes an object whose status is set to JSON null, so the key is present in the
        // payload rather than omitted.
        val products = List(productIds.size) { index ->
            JSONObject()
                .put("product_id", productIds[index])
                .put("status", JSONObject.NULL)
        }
        val productsJsonArray = JSONArray(products)

        productsJson.put("products", productsJsonArray)

        return productsJson
    }

    private fun actionTypeName(
        actionType: GroupPublishEntity.ActionType,
    ): String {
        // Only TARIFF_SETTINGS has a name here; any other type that reaches this method yields an
        // empty action name.
        return when (actionType) {
            GroupPublishEntity.ActionType.TARIFF_SETTINGS -> "tariff_setting"
            else -> ""
        }
    }

    fun publishProducts(productIds: List<String>) {
        val actionValue = resolveActionKind(productIds)
        val event = createYTrackerEvent(category = "pro_products", subCategory = actionValue)
            .action("publish")

        val values = values(
            event,
            buildProductsPayload(productIds),
        )

        queueYTrackerEvent(values)
    }

    fun publishResult(
        productIds: List<String>,
        actionType: GroupPublishEntity.ActionType,
    ) {
        // Closing the popup and an unknown action send no event at all.
        if (actionType == GroupPublishEntity.ActionType.CLOSE_POPUP ||
            actionType == GroupPublishEntity.ActionType.UNKNOWN
        ) {
            return
        }

        val actionValue = resolveActionKind(productIds)
        val event = createYTrackerEvent(category = "pro_products", subCategory = actionValue)
            .action(actionTypeName(actionType = actionType))
            .element("popup_without_limits")

        val values = values(
            event,
            buildProductsPayload(productIds),
        )

        queueYTrackerEvent(values)
    }
}
