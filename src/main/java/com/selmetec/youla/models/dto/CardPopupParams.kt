/*
 * Flattens an alias and optional product id into a string map, omitting product_id when null.
 */
package com.selmetec.youla.models.dto

class CardPopupParams(
        val alias: String,
        val productId: String?
) {
    fun asMap(): Map<String, String> = HashMap<String, String>().apply {
        put("alias", alias)
        productId?.run { put("product_id", this) }
    }
}
