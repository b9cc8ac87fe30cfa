/*
 * Turns an edited single-product block into the GraphQL input, which carries nothing but the
 * chosen product id.
 */
package com.selmetec.youla.store.edit.single_product_block.domain.mapper

import com.selmetec.youla.store.domain.models.StoreEditBlock
import com.selmetec.youla.type.StoreBlockProductInput
import javax.inject.Inject

class StoreSingleProductBlockInputMapper @Inject constructor() {

    fun map(block: StoreEditBlock.StoreEditSingleProductBlock) = StoreBlockProductInput(
        productID = block.productId
    )
}
