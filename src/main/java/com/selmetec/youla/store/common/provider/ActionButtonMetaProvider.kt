/*
 * Maps a button destination and its optional item to an ActionButtonMeta. Any case that cannot
 * produce a concrete page falls back to a single Empty value, which is created once per provider
 * and reused by every later call.
 */
package com.selmetec.youla.store.common.provider

import com.selmetec.youla.store.common.model.ActionButtonMeta
import com.selmetec.youla.store.data.models.StoreBlockButtonItem
import com.selmetec.youla.store.edit.text_block.domain.model.StoreBlockDestination
import javax.inject.Inject

class ActionButtonMetaProvider @Inject constructor() {

    /**
     * The Empty object is built on the first fallback only, so repeated fallbacks return the same
     * instance.
     */
    private val emptyMetaLazy: Lazy<ActionButtonMeta.Empty> = lazy { createEmptyMeta() }

    private fun createEmptyMeta(): ActionButtonMeta.Empty = ActionButtonMeta.Empty()

    private fun getEmptyMeta(): ActionButtonMeta.Empty = emptyMetaLazy.value

    fun getMeta(buttonType: StoreBlockDestination, buttonItem: StoreBlockButtonItem?): ActionButtonMeta =
        when (buttonType) {
            StoreBlockDestination.STORE_PAGE -> {
                // A null item, or an item of another subtype, drops to null here and ends up as
                // the shared Empty.
                if (buttonItem is StoreBlockButtonItem.StoreBlockButtonPage) {
                    ActionButtonMeta.StorePage(buttonItem.id)
                } else {
                    null
                }
            }
            // A page meta is built only when the item is a product button and its product is
            // non-null; a product button without a product also yields Empty.
            StoreBlockDestination.PRODUCT -> {
                (buttonItem as? StoreBlockButtonItem.StoreBlockButtonProduct)?.let { buttonProduct ->
                    buttonProduct.product?.let { product ->
                        ActionButtonMeta.ProductPage(buttonProduct.id, product)
                    }
                }
            }
            else -> null
        } ?: getEmptyMeta()
}
