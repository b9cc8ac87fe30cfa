/*
 * Value-compared result grouping checked payment category data, the product entity and the source
 * screen, so they travel together.
 */
package com.selmetec.youla.product.island.domain.model

import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.domain.model.CheckedPaymentCategoryData

data class EditProductResult(
    val data: CheckedPaymentCategoryData,
    val productEntity: ProductEntity,
    val sourceScreen: SourceScreen
)
