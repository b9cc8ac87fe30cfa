/*
 * Produces shimmer placeholder items for a product block type. Only the product list type gets
 * any; every other type maps to an empty list.
 */
package com.selmetec.youla.product.island.presentation.mapper

import com.selmetec.youla.product.island.domain.model.ProductBlockType
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.product.presentation.adapter.ProductShimmerCardItem
import com.selmetec.youla.product.presentation.adapter.ProductShimmerTitleItem
import javax.inject.Inject

class ProductDefferBlockShimmerMapper @Inject constructor() {
    fun map(type: ProductBlockType): List<ProductAdapterItem> = when (type) {
        ProductBlockType.PRODUCT_LIST -> placeholderForProductListByShimmer()
        else -> emptyList()
    }

    private fun placeholderForProductListByShimmer(): List<ProductAdapterItem> {
        val shimmerProductCardCount = ArrayList<ProductAdapterItem>()
        shimmerProductCardCount.add(ProductShimmerTitleItem())
        // With the count of 8 this yields nine items: one title shimmer followed by cards with
        // orders 0 through 7.
        repeat(PRODUCT_LIST_SHIMMER_CELL_COUNT) { order: Int ->
            shimmerProductCardCount.add(ProductShimmerCardItem(order))
        }
        return shimmerProductCardCount
    }

    companion object {
        /**
         * Changing this alters how many card placeholders follow the title.
         */
        const val PRODUCT_LIST_SHIMMER_CELL_COUNT = 8
    }
}
