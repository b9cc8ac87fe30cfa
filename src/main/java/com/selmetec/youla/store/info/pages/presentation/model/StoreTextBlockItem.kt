/*
 * Describes one text block of the store info page as an adapter item. The edit button's label and
 * visibility are derived on read from errorText and actions. Identity rests on blockId alone,
 * while content equality compares every constructor property.
 */
package com.selmetec.youla.store.info.pages.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.model.ActionButtonMeta
import com.selmetec.youla.store.common.model.StoreActionEntity

data class StoreTextBlockItem(
    // Используется в качестве уникального идентификатора
    val blockId: String,
    val title: String,
    val text: String,
    val actionBtnText: String,
    val isActionBtnVisible: Boolean,

    @DrawableRes
    val editBtnBackgroundRes: Int,
    @DrawableRes
    val editBtnIconRes: Int,
    val actions: List<StoreActionEntity>,
    val viewsOpacity: Float,
    val errorText: String?,
    val isFocused: Boolean = false,
    @param:DrawableRes val backgroundRes: Int,
    override val meta: ActionButtonMeta
) : AdapterItem {
    val editButtonText: Int
        /**
         * A null errorText gives the core edit string, and any non-null text, even an empty one,
         * gives fix.
         */
        @StringRes get() = if(hasError) R.string.fix else com.selmetec.youla.core.R.string.edit

    val hasError: Boolean get() = errorText != null

    val isEditButtonVisible: Boolean
        get() = actions.isNotEmpty()

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    override fun itemsTheSame(item: AdapterItem): Boolean = item is StoreTextBlockItem &&
            blockId == item.blockId
}
