/*
 * Pairs a product's metadata with carousel metadata, reusing the product's id as productId.
 */
package com.selmetec.youla.presentation.model

data class CarouselItemMeta(
        val productMeta: ProductItemMeta,
        val carouselMeta: CarouselMeta
) : ProductMeta {
    override val productId: String = productMeta.productId
}
