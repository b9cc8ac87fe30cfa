/*
 * Builds request parameters for a card popup as a mutable string map.
 */
package com.selmetec.youla.payment_services.models.dto

class CardPopupParams(
    private val alias: String,
    private val productId: String?,
    private val hasSilentAutoRenewal: Boolean?
) {
    fun asMap(): MutableMap<String, String> {
        val map = HashMap<String, String>()
        map["alias"] = alias
        // product_id and is_prolong are left out when null, and is_prolong is written as "true" or
        // "false".
        productId?.let { map["product_id"] = it }
        hasSilentAutoRenewal?.let { map["is_prolong"] = it.toString() }
        return map
    }
}
