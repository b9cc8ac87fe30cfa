/*
 * Holds the JSON key names that ActiveSellerEntity's annotations read; internal keeps them inside
 * the module, and editing a string changes which response field is mapped.
 */
@file:JvmName("ActiveSellerEntityKt")

package com.selmetec.youla.models.user

internal const val ACTIVE_SELLER_IS_ACTIVE = "is_active"
internal const val ACTIVE_SELLER_USER_ACTIVE_PRODUCTS = "active_products_count"
internal const val ACTIVE_SELLER_REQUIRED_PRODUCTS_COUNT = "required_products_count"
internal const val ACTIVE_SELLER_ACTIVATE_TIME = "activate_time"
