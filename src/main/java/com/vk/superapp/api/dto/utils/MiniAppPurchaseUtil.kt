/*
 * Holds product type codes for subscriptions and in-app purchases, and a purchase product id.
 */
package com.vk.superapp.api.dto.utils

object MiniAppPurchaseUtil {
    const val SUBS_PRODUCT_TYPE = 3
    const val IN_APP_PRODUCT_TYPE = 4

    const val PURCHASE_PRODUCT_ID = -12845212
}
