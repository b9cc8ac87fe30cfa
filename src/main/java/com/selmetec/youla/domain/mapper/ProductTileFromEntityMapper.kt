/*
 * Mapper contract from ProductEntity to ProductTileItem. Besides RxJava's one-argument apply, it
 * offers an overload taking an index and a position, both defaulting to zero.
 */
package com.selmetec.youla.domain.mapper

import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.presentation.adapters.product.model.ProductTileItem
import io.reactivex.functions.Function

interface ProductTileFromEntityMapper : Function<ProductEntity, ProductTileItem> {
    fun apply(pe: ProductEntity, index: Long = 0, position: Int = 0): ProductTileItem
}
