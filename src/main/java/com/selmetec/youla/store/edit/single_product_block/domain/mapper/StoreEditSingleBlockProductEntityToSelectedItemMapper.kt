/*
 * Builds the list rows for choosing the single product of a store block. The block's own products
 * come first, followed by the feed products whose ids are not already among them. Each product is
 * mapped through the factory's selected-from-feed mapper. Only the product whose id equals
 * selectId is marked as chosen.
 */
package com.selmetec.youla.store.edit.single_product_block.domain.mapper

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.data.models.blocks.StoreBlockProductEntity
import com.selmetec.youla.store.di.StoreProductItemMappersFactory
import javax.inject.Inject

class StoreEditSingleBlockProductEntityToSelectedItemMapper @Inject constructor(
    private val productFeedMapperFactory: StoreProductItemMappersFactory
) {

    fun map(
        list: List<StoreBlockProductEntity>,
        blockProducts: List<StoreBlockProductEntity>,
        selectId: String
    ): List<AdapterItem> {
        val mapper = productFeedMapperFactory.productListSelectedFromFeedProductMapper
        val mappedProductIds = blockProducts.map { it.product.id }.toSet()
        val blockProductsList = blockProducts.toMutableList()
        // Ids are checked only against blockProducts, so duplicates inside list itself stay. For
        // example, block [A] and list [A, B] give rows [A, B], and row A keeps the block's entity
        // and its isVisible flag.
        val additionalProducts = list.filter { it.product.id !in mappedProductIds }
        blockProductsList.addAll(additionalProducts)
        return blockProductsList.map {
            // The same single-id set is passed to every row, and the boolean marks only the row
            // matching selectId.
            mapper.map(
                it.product,
                setOf(selectId),
                selectId == it.product.id,
                it.isVisible
            )
        }
    }
}
