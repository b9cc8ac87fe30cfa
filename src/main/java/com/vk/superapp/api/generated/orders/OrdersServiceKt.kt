package com.vk.superapp.api.generated.orders

/**
 * Creates an anonymous OrdersService with no overrides, so it has only what the interface defines.
 */
fun OrdersService(): OrdersService = object : OrdersService {}
