/*
 * Builds a LimitsProduct from a ProductEntity by passing eight of its fields by position, so their
 * order must match the LimitsProduct constructor's parameter order.
 */
package com.selmetec.youla.utils

import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.models.dto.LimitsProduct

object LimitsLegacyModelsConverter {

    fun convert(productEntity: ProductEntity) : LimitsProduct {
        return LimitsProduct(
            productEntity.id,
            productEntity.ownerId,
            productEntity.imageList,
            productEntity.name,
            productEntity.price,
            productEntity.category,
            productEntity.subcategory,
            productEntity.priceText
        )
    }
}
