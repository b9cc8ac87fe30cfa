/*
 * Lists the tracked event kinds, and each type string goes unchanged into the products_event query
 * value of a VkPixelEvent URL.
 */
package com.selmetec.youla.analitycs.api.pixel

enum class PixelEventType(val type: String) {
    VIEW_HOME("view_home"),
    VIEW_CATEGORY("view_category"),
    VIEW_PRODUCT("view_product"),
    ADD_TO_WISHLIST("add_to_wishlist"),
    ADD_TO_CART("add_to_cart"),
    REMOVE_FROM_WISHLIST("remove_from_wishlist"),
    INIT_CHECKOUT("init_checkout"),
    ADD_PAYMENT_INFO("add_payment_info"),
    PURCHASE("purchase")
}
