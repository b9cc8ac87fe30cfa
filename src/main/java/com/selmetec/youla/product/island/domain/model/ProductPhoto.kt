/*
 * Inline value class that gives a photo URL string its own type.
 */
package com.selmetec.youla.product.island.domain.model

@JvmInline
value class ProductPhoto(
    val url: String
)
