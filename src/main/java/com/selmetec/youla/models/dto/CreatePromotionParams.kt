/*
 * Collects the choices for a promotion request, and toJson writes them into a new org.json
 * JSONObject under snake_case keys.
 */
package com.selmetec.youla.models.dto

import org.json.JSONObject

class CreatePromotionParams(
    private val productId: String,
    private val selectedPromotionTypeId: Long,
    private val planId: String,
    private val placeId: String,
    private val useBonus: Boolean,
    private val isTrial: Boolean
) {
    fun toJson(): JSONObject =
        JSONObject().apply {
            put("product_id", productId)
            put("plan_id", planId)
            put("place_id", placeId)
            // The promotion type id is written under the plain key "type", not a key derived from
            // its property name.
            put("type", selectedPromotionTypeId)
            put("use_bonus", useBonus)
            put("is_trial", isTrial)
        }
}
