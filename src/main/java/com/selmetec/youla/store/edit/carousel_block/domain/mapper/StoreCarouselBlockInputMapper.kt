/*
 * Builds the API input for saving a product list block from the block as it was edited.
 */
package com.selmetec.youla.store.edit.carousel_block.domain.mapper

import com.selmetec.youla.store.domain.models.StoreEditBlock
import com.selmetec.youla.type.StoreBlockProductListInput
import com.apollographql.apollo.api.Optional

import javax.inject.Inject

class StoreCarouselBlockInputMapper @Inject constructor() {
    /**
     * A null listType is sent as an empty slug. The product IDs are copied into a list and always
     * wrapped as present, so the field is sent even when it is empty.
     */
    fun map(block: StoreEditBlock.StoreEditProductListBlock): StoreBlockProductListInput {
        return with(block) {
            StoreBlockProductListInput(
                name,
                listType?.slug.orEmpty(),
                Optional.present(productIds.toList())
            )
        }
    }

}
