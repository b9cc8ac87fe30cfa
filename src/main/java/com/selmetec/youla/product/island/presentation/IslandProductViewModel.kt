package com.selmetec.youla.product.island.presentation

/**
 * Top-level constants so other files can reference these button slugs.
 */
const val BUTTON_SLUG_SAFE_DEAL = "button_slug_safe_deal"
const val BUTTON_SLUG_MY_CASHBACK = "button_slug_my_cashback"
