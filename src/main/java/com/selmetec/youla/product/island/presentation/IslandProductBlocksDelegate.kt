package com.selmetec.youla.product.island.presentation

/**
 * Shared span count for product card items.
 */
const val productCardsSpanCount = 2
