/*
 * Pairs a product with an optional group item; groupItem may be null.
 */
package com.selmetec.youla.product.island.domain.model

import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.fielddata.GroupItem

data class MoreAttributesResult(
    val groupItem: GroupItem?,
    val product: ProductEntity
)
