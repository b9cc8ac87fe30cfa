/*
 * Enumerates screens, each exposing a public lowercase source string for analytics.
 */
package com.selmetec.youla.analitycs

enum class PressLastPayScreen(val source: String) {
    ORDER("order"),
    DELIVERY_COURIER("delivery_courier"),
    DELIVERY_PICKUP("delivery_pickup"),
    PRODUCT("product")
}
