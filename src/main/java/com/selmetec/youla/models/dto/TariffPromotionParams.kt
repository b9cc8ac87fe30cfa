/*
 * Collects a user's choices for a tariff-paid promotion and turns them into a JSON request body.
 */
package com.selmetec.youla.models.dto

import com.selmetec.youla.base.utils.ktx.putIfNonNull
import org.json.JSONObject

class TariffPromotionParams(
    private val productId: String,
    private val selectedPromotionTypeId: Long,
    private val planId: String,
    private val placeId: String,
    private val isAutoRenewalChecked: Boolean?
) {
    /**
     * The promotion type id goes under "type". The nullable auto-renewal flag goes through
     * putIfNonNull instead of put.
     */
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("product_id", productId)
            put("plan_id", planId)
            put("place_id", placeId)
            put("type", selectedPromotionTypeId)
            putIfNonNull("is_prolong", isAutoRenewalChecked)
        }
    }
}
