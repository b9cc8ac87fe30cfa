/*
 * Models a store page's carousel block as one list-adapter row, holding its nested rows and the
 * actions behind its edit button.
 */
package com.selmetec.youla.store.info.pages.presentation.model

import com.selmetec.youla.core.R
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.common.model.StoreActionEntity

data class StoreActiveCarouselBlockItem(
    val blockId: String,
    val title: String,
    val editBtnIconRes: Int,
    val editBtnBackgroundRes: Int,
    val actions: List<StoreActionEntity>,
    val items: List<AdapterItem>,
    val isFocused: Boolean = false,
    val backgroundRes: Int
) : AdapterItem {

    val editButtonText get() = R.string.edit

    val isEditButtonVisible get() = actions.isNotEmpty()

    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is StoreActiveCarouselBlockItem && this == item

    /**
     * Identity rests on blockId alone, so a changed title, items list or focus state counts as a
     * content change to the same row, not a new row.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is StoreActiveCarouselBlockItem && blockId == item.blockId
}
