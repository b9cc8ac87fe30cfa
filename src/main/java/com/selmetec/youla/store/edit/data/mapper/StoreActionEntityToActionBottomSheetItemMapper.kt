/*
 * Turns a store action into an action-sheet row by pairing its title with an icon chosen from its
 * slug.
 */
package com.selmetec.youla.store.edit.data.mapper

import androidx.annotation.DrawableRes
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.store.common.model.StoreActionEntity
import javax.inject.Inject

class StoreActionEntityToActionBottomSheetItemMapper @Inject constructor() {

    /**
     * Several slugs share one icon, e.g. both page_move_up and block_move_up give the same
     * drawable; an unknown slug yields 0 instead of a resource id.
     */
    @DrawableRes
    private fun getActionIcon(slug: String) = when(slug) {
        "page_rename" -> R.drawable.ic_text_24
        "page_move_up", "block_move_up" -> R.drawable.ic_top_24
        "page_move_down", "block_move_down" -> R.drawable.ic_down_24
        "page_delete", "block_delete" ,"address_delete" -> R.drawable.ic_trash_gray_24
        "address_edit", "page_edit", "block_edit" -> R.drawable.ic_edit
        "block_sort" -> com.selmetec.youla.store.R.drawable.ic_sort_24
        else -> 0
    }

    fun map(from: StoreActionEntity) = with(from) {
        ActionSheetItem(getActionIcon(slug), title)
    }
}
