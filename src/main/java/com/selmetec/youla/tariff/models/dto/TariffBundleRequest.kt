/*
 * Builds the JSON body for buying a bundle on the universal tariff, with auto-renewal always set
 * to true.
 */
package com.selmetec.youla.tariff.models.dto

import org.json.JSONObject

class TariffBundleRequest(
    val productId: String? = null,
    val bundleId: String,
    val paymentType: Int,
    val cardId: String
) {
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("autoprolongation", true)
            put("tariff_slug_id", "universal")
            productId?.let { put("product_id", it) }
            put("bundle_id", bundleId)
            put("payment_type", paymentType)
            // An empty or whitespace-only cardId leaves card_id out, just as a null productId
            // leaves out product_id.
            if (!cardId.isBlank()) put("card_id", cardId)
        }
    }
}
