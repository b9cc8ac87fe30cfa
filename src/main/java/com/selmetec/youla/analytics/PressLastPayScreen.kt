/*
 * Each screen carries the lowercase source string that analytics reports.
 */
package com.selmetec.youla.analytics

enum class PressLastPayScreen(val source: String) {
    ORDER("order"),
    DELIVERY_COURIER("delivery_courier"),
    DELIVERY_PICKUP("delivery_pickup"),
    PRODUCT("product")
}
