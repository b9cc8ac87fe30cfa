/*
 * Carries one chosen product's id, name, image string and price as read-only values.
 */
package com.selmetec.youla.activeseller.benefits.presentation.model

internal class ActiveSellerChooseProductResult(
    val productId: String,
    val productName: String,
    val productImg: String,
    val productPrice: Long,
)
