/*
 * Pairs the similar product entities with their optional metadata.
 */
package com.selmetec.youla.similars_list.domain.model

import com.selmetec.youla.models.entity.ProductEntity

data class ProductSimilars(
        val products: List<ProductEntity>,
        val meta: ProductSimilarsMeta?
)
