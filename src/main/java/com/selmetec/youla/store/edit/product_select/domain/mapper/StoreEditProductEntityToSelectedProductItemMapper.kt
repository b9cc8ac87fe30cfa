/*
 * Maps store block product entities to selectable list rows by passing each one to the single-item
 * mapper from StoreProductItemMappersFactory.
 */
package com.selmetec.youla.store.edit.product_select.domain.mapper

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.data.models.blocks.StoreBlockProductEntity
import com.selmetec.youla.store.di.StoreProductItemMappersFactory

import javax.inject.Inject

class StoreEditProductEntityToSelectedProductItemMapper @Inject constructor(
    private val productItemMappersFactory: StoreProductItemMappersFactory
) {

    /**
     * The mapper is read once and reused for every entity. Selection comes from selectedIds and
     * opacity from each entity's isVisible. The output keeps the input's order and length.
     */
    fun map(
        list: List<StoreBlockProductEntity>,
        selectedIds: Set<String>,
        isVisibleCheckbox: Boolean
    ): List<AdapterItem> = productItemMappersFactory.productListSelectedFromFeedProductMapper
        .let { mapper ->
            list.map { productEntity ->
                mapper.map(
                    productEntity.product,
                    selectedIds,
                    isVisibleCheckbox,
                    productEntity.isVisible
                )
            }
        }

}
