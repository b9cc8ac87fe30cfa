/*
 * Source screens for order details, each holding a private string label.
 */
package com.selmetec.youla.analitycs

enum class OrderDetailsShowSourceScreen(private val source: String) {
    PRODUCT("product"),
    PROFILE_SETTINGS("profile_settings")
}
