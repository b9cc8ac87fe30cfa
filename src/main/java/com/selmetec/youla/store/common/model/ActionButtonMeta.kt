/*
 * Sealed set of action-button metadata: no target, a store page by id, or a product page with its
 * id and product.
 */
package com.selmetec.youla.store.common.model

import com.selmetec.youla.presentation.model.AdapterItemMeta
import com.selmetec.youla.store.data.models.blocks.StoreBlockProductEntity

sealed class ActionButtonMeta : AdapterItemMeta {
    class Empty : ActionButtonMeta()

    class StorePage(val id: String) : ActionButtonMeta()

    class ProductPage(
        val id: String,
        val product: StoreBlockProductEntity
    ) : ActionButtonMeta()
}
