/*
 * Holds a product attributes block and whether its attribute list is expanded, which starts
 * collapsed.
 */
package com.selmetec.youla.product.island.presentation.mvi

import com.selmetec.youla.product.island.domain.model.ProductBlock

data class ProductAttributesBlockState(
    val attributesBlock: ProductBlock.ProductAttributesBlock,
    val attributesIsExpanded: Boolean = false
)
