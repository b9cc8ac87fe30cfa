/*
 * Describes an inactive carousel block row for a list adapter, with its error message, edit button
 * styling, actions and focus. Rows match by id and compare by all fields.
 */
package com.selmetec.youla.store.info.pages.presentation.model

import androidx.annotation.DrawableRes
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.model.StoreActionEntity

data class StoreInactiveCarouselBlockItem(
    val id: String,
    val title: String,
    val errorMessage: String,
    @DrawableRes val editBtnIconRes: Int = 0,
    @DrawableRes val editBtnBackgroundRes: Int = 0,
    val actions: List<StoreActionEntity>,
    val isFocused: Boolean = false,
    @DrawableRes val backgroundRes: Int
) : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is StoreInactiveCarouselBlockItem && item.id == id

    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is StoreInactiveCarouselBlockItem && this == item

    /**
     * The label is always the fix string, with no edit variant as in StoreGalleryTextBlockItem.
     */
    val editButtonText get() = R.string.fix
}
