/*
 * Holds a list of product entities together with nullable metadata about them.
 */
package com.selmetec.youla.features.similars_list.domain.model

import com.selmetec.youla.data.model.product.ProductEntity

data class ProductSimilars(
    val products: List<ProductEntity>,
    val meta: ProductSimilarsMeta?
)
