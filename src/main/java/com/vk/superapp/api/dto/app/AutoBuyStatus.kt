/*
 * Names the auto-buy states, each with a lowercase field name.
 */
package com.vk.superapp.api.dto.app

enum class AutoBuyStatus(val fieldName: String) {
    CHECKED("checked"),
    UNCHECKED("unchecked"),
    DISABLED("disabled"),
    NULL("null")
}
