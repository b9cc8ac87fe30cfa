/*
 * Wraps a single integer result, whose meaning this class leaves open.
 */
package com.selmetec.youla.activeseller.benefits.presentation.model

internal class ActiveSellerCreateProductResult(
    val result: Int
)
