/*
 * Pairs a product's item meta with the carousel it sits in, and takes its productId from the
 * product meta once at construction.
 */
package com.selmetec.youla.presentation.adapters.carousel

import com.selmetec.youla.presentation.adapters.product.model.ProductItemMeta
import com.selmetec.youla.presentation.model.ProductMeta

data class CarouselItemMeta(
    val productMeta: ProductItemMeta,
    val carouselMeta: CarouselMeta
): ProductMeta {

    override val productId: String = productMeta.productId
}
