/*
 * Inline value class around a cursor string that may itself be null.
 */
package com.selmetec.youla.product.island.domain.model

@JvmInline
value class ProductScreenCursor(
    val value: String?
)
