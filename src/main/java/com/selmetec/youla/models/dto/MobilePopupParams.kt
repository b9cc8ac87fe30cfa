/*
 * Flattens phone, alias and price into a string map, with price as decimal text.
 */
package com.selmetec.youla.models.dto

class MobilePopupParams(
        val phone: String,
        val alias: String,
        val price: Long
) {
    fun asMap(): Map<String, String> = mapOf(
            "phone" to phone,
            "alias" to alias,
            "price" to price.toString()
    )
}
