/*
 * Wraps one product id, which may be null and is never checked here.
 */
package com.selmetec.youla.activeseller.benefits.presentation.model

internal class ActiveSellerPromoteProductResult(
    val productId: String?
)
