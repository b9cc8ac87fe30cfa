/*
 * Expands a product list block into adapter rows: an optional section title, a padding row, one
 * card per product from ProductCardItemMapper, and a stub row when the card count is odd.
 */
package com.selmetec.youla.product.island.presentation.mapper.card

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.presentation.adapter.IslandStubAdapterItem
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem
import com.selmetec.youla.product.presentation.adapter.ProductSectionTitleItem

import javax.inject.Inject

class ProductCardListMapper @Inject constructor(
    private val itemMapper: ProductCardItemMapper,
) {

    fun map(block: ProductBlock.ProductList): List<AdapterItem> {
        val list = mutableListOf<AdapterItem>()

        // Only vertical lists produce rows, so any other view type returns an empty list.
        if (block.listViewType == ProductBlock.ProductList.ListViewType.VERTICAL) {
            val items = block.products.values.map(itemMapper::map)
            // With no products, neither the title nor the padding is added, and the list stays
            // empty.
            if (items.isNotEmpty()) {
                if (block.title.isNotEmpty()) {
                    list += ProductSectionTitleItem(title = block.title)
                }

                list += ProductAdapterItem.Padding12()
                list += items

                // An odd card count gets one stub appended, so 5 cards plus the stub make 6 items
                // and the count becomes even.
                if (items.size % 2 == 1) {
                    list += IslandStubAdapterItem()
                }
            }
        }
        return list
    }
}
