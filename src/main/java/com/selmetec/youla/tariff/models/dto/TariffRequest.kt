/*
 * Collects the options of a tariff request and turns them into outgoing data. toJson builds the
 * body, toPreviewJson adds the source type to it, and toParams returns category and geo filters as
 * separate string parameters that never enter the JSON. Nullable options are written only when
 * set, so they are left out rather than sent as null.
 */
package com.selmetec.youla.tariff.models.dto

import com.selmetec.youla.tariff.models.domain.TariffSourceType
import org.json.JSONArray
import org.json.JSONObject

class TariffRequest(
    val choiceActionType: Int? = null,
    val categorySlugId: String? = null,
    val geoType: String? = null,
    val productId: String? = null,
    val priceSetId: String? = null,
    val list: List<TariffBenefitRequest> = emptyList(),
    val paidFeatures: List<TariffPaidFeatureRequest> = emptyList(),
    val sourceType: TariffSourceType = TariffSourceType.OTHER,
    val paymentMethod: Int? = null,
    val restoreType: String? = null,
    val isTrial: Boolean,
    val cardId: String = "",
) {
    fun toJson(): JSONObject = JSONObject()
        .apply {
            // These two entries are fixed for every request, whatever the fields hold.
            put("autoprolongation", true)
            put("tariff_slug_id", "universal")
            productId?.let { put("product_id", it) }
            choiceActionType?.let { put("choice_action_type", it) }
            priceSetId?.let { put("price_set_id", it) }
            // benefits is omitted for an empty list, while paid_features below is always sent, as
            // an empty array if needed.
            if (list.isNotEmpty()) {
                val requests = JSONArray()
                list.forEach { requests.put(it.toJson()) }
                put("benefits", requests)
            }
            val requests = JSONArray()
            paidFeatures.forEach { requests.put(it.toJson()) }
            put("paid_features", requests)
            paymentMethod?.let { put("payment_method", it) }
            restoreType?.let { put("restore_type", it) }
            put("is_trial", isTrial)
            // An empty or whitespace-only cardId leaves card_id out.
            if (cardId.isNotBlank()) put("card_id", cardId)
        }

    fun toParams(): Map<String, String> = HashMap<String, String>().apply {
        categorySlugId?.let { put("filtered_slug_id", it) }
        geoType?.let { put("filtered_geo_type", it) }
    }

    /**
     * toJson returns a new object each call, so this put never changes later toJson results.
     */
    fun toPreviewJson(): JSONObject = toJson().apply {
        put("source_type", sourceType.value)
    }
}
