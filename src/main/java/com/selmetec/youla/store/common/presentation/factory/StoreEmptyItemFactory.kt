/*
 * Builds the EmptyDummyItem placeholders that store screens show when they have nothing to list.
 * Each builder reads its title, message and optional button text from ResourceProvider at call
 * time and pairs them with a store drawable. Errors are not shaped here: they go with their
 * throwable to the shared YAdapterItemFactory.
 */
package com.selmetec.youla.store.common.presentation.factory

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.store.R

import javax.inject.Inject

class StoreEmptyItemFactory @Inject constructor(
        private val resourceProvider: ResourceProvider,
        private val emptyItemFactory: YAdapterItemFactory
) {

    /**
     * Passes the throwable to YAdapterItemFactory with a fixed true flag, so mapping an error to a
     * placeholder happens there and this method only fixes that flag for store screens.
     */
    fun getEmptyItem(throwable: Throwable): EmptyDummyItem = emptyItemFactory.getEmptyItem(throwable, true)

    /**
     * The product-select and owner-page placeholders set buttonText. The store-page and blocks
     * builders below leave it out, so they take whatever default EmptyDummyItem defines.
     */
    fun getStoreProductSelectEmpty(): EmptyDummyItem =
            EmptyDummyItem(
                    imageRes = R.drawable.pic_store_page_empty,
                    title = resourceProvider.getString(R.string.store_edit_product_select_empty_title),
                    description = resourceProvider.getString(R.string.store_edit_product_select_empty_message),
                    buttonText = resourceProvider.getString(R.string.store_edit_product_select_empty_btn)
            )

    fun getStoreOwnerPageEmpty(): EmptyDummyItem =
            EmptyDummyItem(
                    imageRes = R.drawable.pic_store_page_empty,
                    title = resourceProvider.getString(R.string.store_owner_page_empty_title),
                    description = resourceProvider.getString(R.string.store_owner_page_empty_message),
                    buttonText = resourceProvider.getString(R.string.store_owner_page_empty_btn)
            )

    fun getStorePageEmpty(): EmptyDummyItem =
            EmptyDummyItem(
                    imageRes = R.drawable.pic_store_page_empty,
                    title = resourceProvider.getString(R.string.store_page_empty_title),
                    description = resourceProvider.getString(R.string.store_page_empty_message)
            )

    fun getStoreEditBlocksEmpty(): EmptyDummyItem =
            EmptyDummyItem(
                    imageRes = R.drawable.pic_store_blocks_empty,
                    title = resourceProvider.getString(R.string.store_edit_blocks_empty_title),
                    description = resourceProvider.getString(R.string.store_edit_blocks_empty_message)
            )

    /**
     * Unlike the other builders, nothing here comes from ResourceProvider because the caller
     * supplies the text. Calling it with no arguments gives an empty title and description with
     * the generic cards image from the design resources module, not a store drawable.
     */
    fun getStoreEmptyItem(
            title: String = "",
            message: String = "",
            drawableRes: Int = com.selmetec.youla.base.design_resources.R.drawable.pic_cards_empty
    ) : EmptyDummyItem = EmptyDummyItem(
            imageRes = drawableRes,
            title = title,
            description = message
    )

    /**
     * The caller supplies the title and description so they can describe the specific moderation
     * state. Only the button label is fixed, from store resources.
     */
    fun getStoreEditModerationErrorsEmpty(title: String, description: String): EmptyDummyItem =
            EmptyDummyItem(
                    imageRes = R.drawable.ic_pic_done_128,
                    title = title,
                    description = description,
                    buttonText = resourceProvider.getString(R.string.store_edit_moderation_errors_empty_btn)
            )
}
